/*
 * Holds the three text views of a text-only news row, each looked up once by id from the inflated
 * layout. inflate never lets the inflater attach the root and adds it to the parent by hand when
 * asked, while bind wraps a view that already exists. The binding declares no variables, so its
 * data-binding hooks do nothing.
 */
package app.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/kmx}: text-only news row (CardAdapter) */
public class KmxBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView iconView;

    @NonNull
    public final TextView titleView;

    public KmxBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The ids must exist in the layout, or these fields hold null.
        this.labelView = root.findViewById(R.id.label_view);
        this.iconView = root.findViewById(R.id.icon_view);
        this.titleView = root.findViewById(R.id.title_view);
        // Tags the root view with this binding.
        setRootTag(root);
    }

    @NonNull
    public static KmxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still gives the root layout params from the parent;
        // attaching is done below, and skipped when parent is null.
        View root = inflater.inflate(R.layout.kmx, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new KmxBinding(null, root);
    }

    @NonNull
    public static KmxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KmxBinding bind(@NonNull View view) {
        return new KmxBinding(null, view);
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
        // No variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
