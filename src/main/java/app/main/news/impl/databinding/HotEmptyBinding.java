/*
 * Wraps layout h_news_hot_empty and exposes its empty_view text as emptyView. Both inflate
 * overloads route through bind, which only runs the constructor, so the lookup by id happens in
 * one place. The binding carries no variables, so its data-binding hooks return without doing any
 * work.
 */
package app.main.news.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout h_news_hot_empty: the views its screen looks up. */
public class HotEmptyBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;

    protected HotEmptyBinding(@NonNull View root) {
        super(null, root, 0);
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    @NonNull
    public static HotEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.h_news_hot_empty, null, false));
    }

    /**
     * The parent is passed only for layout params; the view is added by hand, and only when
     * attachToParent is true and parent is non-null.
     */
    @NonNull
    public static HotEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_news_hot_empty, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotEmptyBinding bind(@NonNull View view) {
        return new HotEmptyBinding(view);
    }

    /**
     * Nothing is bound by expression, so there is nothing to execute, nothing pending and no
     * variable to accept.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
