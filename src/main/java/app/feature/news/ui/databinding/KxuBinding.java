/*
 * Wraps the inflated kxu layout and holds its single frame container, found by id once in the
 * constructor. Each inflate overload inflates without attaching, then adds the root to the parent
 * itself only when asked to and a parent is given. The bind method wraps a view that is already
 * inflated. The layout has no binding variables, so the data-binding hooks are empty and report
 * nothing pending.
 */
package app.feature.news.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/kxu}: native ad row: the ad container only (LayoutTwoAdapter) */
public class KxuBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;

    public KxuBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.containerLayout = root.findViewById(R.id.container_layout);
        // Tagging the root lets the data-binding library find this binding again from the view.
        setRootTag(root);
    }

    @NonNull
    public static KxuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root.
        View root = inflater.inflate(R.layout.kxu, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new KxuBinding(null, root);
    }

    @NonNull
    public static KxuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KxuBinding bind(@NonNull View view) {
        return new KxuBinding(null, view);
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
