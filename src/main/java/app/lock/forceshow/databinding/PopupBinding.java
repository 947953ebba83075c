/*
 * Holds the views of the popup layout v7x, found once by id so callers such as OverlayFragment
 * reach them as fields. Both inflate overloads build the view tree, and bind wraps a tree that
 * already exists. All three end in the constructor, which looks the views up and tags the root. No
 * variables or expressions are bound, so the data-binding hooks below do nothing.
 */
package app.lock.forceshow.databinding;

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

/** Binding of {@code layout/v7x}: forced popup over the lock screen */
public class PopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final Button closeButton;

    public PopupBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.iconView = root.findViewById(R.id.iconView);
        this.titleView = root.findViewById(R.id.titleView);
        this.subtitleView = root.findViewById(R.id.subtitleView);
        this.contentView = root.findViewById(R.id.contentView);
        this.arrowView = root.findViewById(R.id.arrowView);
        this.closeButton = root.findViewById(R.id.closeButton);
        // Tags the root with this binding so data binding can map the view back to it.
        setRootTag(root);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only lends layout params; adding happens
        // below and only when a parent exists, so attachToParent true with a null parent leaves
        // the view detached.
        View root = inflater.inflate(R.layout.v7x, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PopupBinding(null, root);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBinding bind(@NonNull View view) {
        return new PopupBinding(null, view);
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
