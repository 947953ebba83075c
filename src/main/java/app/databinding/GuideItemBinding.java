/*
 * Wraps the inflated guide_item layout and holds its single ImageView, found by id once in the
 * constructor. Each inflate overload inflates without attaching, then adds the root to the parent
 * itself only when asked to and a parent is given. The bind method wraps a view that is already
 * inflated. The layout has no binding variables, so the data-binding hooks do nothing and report
 * nothing pending.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/guide_item}: the close button beside a guide highlight */
public class GuideItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public GuideItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.imageView = root.findViewById(R.id.imageView);
        // Tagging the root after the lookup lets the data-binding library find this binding again
        // from the view.
        setRootTag(root);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent shape the root's layout
        // params, while the returned view is still the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.guide_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GuideItemBinding(null, root);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideItemBinding bind(@NonNull View view) {
        return new GuideItemBinding(null, view);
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
