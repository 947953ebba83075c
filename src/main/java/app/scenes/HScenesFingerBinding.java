/*
 * Holds the six views of layout h_scenes_finger: a container, an icon, three text views and a
 * button. Each is looked up by id once in the constructor, so callers read fields instead of
 * searching the tree. The three-argument inflate inflates detached and adds the root only when
 * asked and a parent exists, the one-argument form never attaches, and bind wraps a view inflated
 * elsewhere. The layout declares no data variables, so each data binding hook is a no-op.
 */
package app.scenes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_scenes_finger}: installed-app page with the pointing finger */
public class HScenesFingerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout clContainer;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final Button btnConfirm;

    public HScenesFingerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.clContainer = root.findViewById(R.id.clContainer);
        this.ivAppIcon = root.findViewById(R.id.ivAppIcon);
        this.tvAppName = root.findViewById(R.id.tvAppName);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvContent = root.findViewById(R.id.tvContent);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        // The root is tagged with this binding so that data binding can find it again from the
        // view.
        setRootTag(root);
    }

    @NonNull
    public static HScenesFingerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but with attach false gives the root the parent's layout
        // params, while leaving the add to the explicit addView below.
        View root = inflater.inflate(R.layout.h_scenes_finger, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HScenesFingerBinding(null, root);
    }

    @NonNull
    public static HScenesFingerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HScenesFingerBinding bind(@NonNull View view) {
        // This wraps an existing view without inflating anything, so the view must already contain
        // all six ids.
        return new HScenesFingerBinding(null, view);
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
