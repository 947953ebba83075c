/*
 * Wraps layout activity_hot_input, exposing the search_input field and two text views, submit_view
 * and action_view. Each inflate path ends in bind and so in the constructor, where every view is
 * found once by id. The layout must hold all three ids for the @NonNull fields to be set.
 */
package app.main.news.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout activity_hot_input: the views its screen looks up. */
public class HotInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final TextView actionView;

    /**
     * findViewById searches the whole tree under root, so these views may sit at any depth in the
     * layout.
     */
    protected HotInputBinding(@NonNull View root) {
        super(null, root, 0);
        this.searchInput = root.findViewById(R.id.search_input);
        this.submitView = root.findViewById(R.id.submit_view);
        this.actionView = root.findViewById(R.id.action_view);
    }

    @NonNull
    public static HotInputBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_hot_input, null, false));
    }

    /**
     * With parent null the root gets no layout params from a parent; with attachToParent true and
     * a parent, addView puts the root in as the parent's last child.
     */
    @NonNull
    public static HotInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hot_input, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotInputBinding bind(@NonNull View view) {
        return new HotInputBinding(view);
    }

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
