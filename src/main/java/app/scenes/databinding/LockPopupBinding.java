/*
 * Hand-written view binding for the lock popup layout: the constructor looks up the container, the
 * divider and two buttons by id once and tags the root, and callers get an instance from the
 * static inflate or bind methods. The layout has no data-binding variables, so every override does
 * nothing and reports nothing pending or handled.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_scenes_lock_popup}: lock popup holding a child fragment */
public class LockPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button closeButton;

    public LockPopupBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 passed to the superclass is the count of observed local fields, which is why
        // onFieldChange never has one to handle.
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.divider = root.findViewById(R.id.divider);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        setRootTag(root);
    }

    @NonNull
    public static LockPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, and attachment is left
        // to the addView below. That way the root is attached only when the caller asks for it and
        // a parent exists, and a null parent attaches nothing.
        View root = inflater.inflate(R.layout.h_scenes_lock_popup, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LockPopupBinding(null, root);
    }

    @NonNull
    public static LockPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockPopupBinding bind(@NonNull View view) {
        return new LockPopupBinding(null, view);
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
