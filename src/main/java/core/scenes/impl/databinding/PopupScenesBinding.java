/*
 * Wraps the popup page's layout: the constructor finds the mask, the dialog and ad frames and two
 * close buttons in the root, then tags the root with this binding. Both inflate paths and bind end
 * in that constructor, and because the layout binds no expressions the lifecycle overrides are
 * empty.
 */
package core.scenes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_scenes_popup_scenes}: popup scenes page: dialog and ad containers with close buttons */
public class PopupScenesBinding extends ViewDataBinding {
    @NonNull
    public final View maskView;

    @NonNull
    public final FrameLayout dialogContainer;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final Button innerCloseButton;

    @NonNull
    public final Button closeButton;

    public PopupScenesBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.maskView = root.findViewById(R.id.maskView);
        this.dialogContainer = root.findViewById(R.id.dialogContainer);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.innerCloseButton = root.findViewById(R.id.innerCloseButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        // Tags the root with this binding so that data-binding lookups on the root find it; a
        // later binding built on the same root takes the tag over.
        setRootTag(root);
    }

    @NonNull
    public static PopupScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_scenes_popup_scenes, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Builds the binding directly instead of through bind, with the same result.
        return new PopupScenesBinding(null, root);
    }

    @NonNull
    public static PopupScenesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupScenesBinding bind(@NonNull View view) {
        return new PopupScenesBinding(null, view);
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
        // Accepts no variable id, so setting a variable through this generic route has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
