/*
 * Wraps the v3y layout's content frame and progress bar, found by id once when the binding is
 * built. Both inflate methods end in bind, the only caller of the protected constructor shown
 * here. Like the other bindings in this package, it has no variables, so its binding hooks do
 * nothing.
 */
package app.core.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout v3y: the news tab's page: the frame its content goes in, and the progress shown until it comes. */
public class V3yBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ProgressBar progress;

    /**
     * Passes no binding component and zero observed fields.
     */
    protected V3yBinding(@NonNull View root) {
        super(null, root, 0);
        this.contentView = root.findViewById(R.id.g7l);
        this.progress = root.findViewById(R.id.progress);
    }

    @NonNull
    public static V3yBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root element's layout params are dropped.
        return bind(inflater.inflate(R.layout.v3y, null, false));
    }

    @NonNull
    public static V3yBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent here rather than by the inflater, so the returned root is
        // the inflated view and not parent.
        View root = inflater.inflate(R.layout.v3y, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V3yBinding bind(@NonNull View view) {
        return new V3yBinding(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions are bound, so nothing is ever pending.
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
