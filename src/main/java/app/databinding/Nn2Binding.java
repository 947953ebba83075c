/*
 * Wraps the inflated nn2 layout and holds its status TextView and its RecyclerView, both found by
 * id once in the constructor. The inflate overloads inflate without attaching and add the root to
 * the parent themselves only when asked to and a parent is given. The bind method wraps a view
 * that is already inflated. The layout has no binding variables, so the data-binding hooks do
 * nothing, report nothing pending and accept no variable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/nn2}: scan progress card: status line and the list of steps */
public class Nn2Binding extends ViewDataBinding {
    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView recyclerView;

    public Nn2Binding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.statusText = root.findViewById(R.id.statusText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        setRootTag(root);
    }

    @NonNull
    public static Nn2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets its layout params shape the root,
        // and the call still returns the layout's own root view.
        View root = inflater.inflate(R.layout.nn2, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new Nn2Binding(null, root);
    }

    @NonNull
    public static Nn2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Nn2Binding bind(@NonNull View view) {
        return new Nn2Binding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
