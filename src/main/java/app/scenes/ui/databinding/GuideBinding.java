/*
 * View binding for the guide layout: the constructor fetches the card, icon, title, description
 * and the two buttons by id once, keeps them in final fields and tags the root for the
 * data-binding runtime. Callers get an instance through one of the inflate methods, or through
 * bind on a view that already exists. There are no variables or observed fields, so the remaining
 * overrides are empty.
 */
package app.scenes.ui.databinding;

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

/** Binding of {@code layout/h_scenes_guide}: guide page of a popup scene: icon, title, description, action and secondary buttons */
public class GuideBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView fullTitleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button secondaryButton;

    public GuideBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.cardLayout = root.findViewById(R.id.cardLayout);
        this.iconView = root.findViewById(R.id.iconView);
        this.fullTitleView = root.findViewById(R.id.fullTitleView);
        this.descriptionView = root.findViewById(R.id.descriptionView);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
        setRootTag(root);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens
        // afterwards with addView, and only when the caller asks for it and a parent exists.
        View root = inflater.inflate(R.layout.h_scenes_guide, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GuideBinding(null, root);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View view) {
        return new GuideBinding(null, view);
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
