/*
 * Holds the five views of layout h_scenes_info_popup: a linear layout, two images and two text
 * views. Each is found by id once in the constructor, which also tags the root with this binding.
 * The three-argument inflate inflates detached and attaches only when asked and a parent exists,
 * the one-argument form never attaches, and bind wraps a view that was inflated elsewhere. Since
 * the layout has no data variables, every data binding hook is a no-op.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_scenes_info_popup}: battery information popup */
public class InfoPopupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final ImageView menuIcon;

    public InfoPopupBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.infoLayout = root.findViewById(R.id.infoLayout);
        this.cardIcon = root.findViewById(R.id.cardIcon);
        this.titleText = root.findViewById(R.id.titleText);
        this.levelText = root.findViewById(R.id.levelText);
        this.menuIcon = root.findViewById(R.id.menuIcon);
        // The root tag links the view back to this binding for data binding's lookups.
        setRootTag(root);
    }

    @NonNull
    public static InfoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_scenes_info_popup, parent, false);
        // Attaching is done here rather than by the inflater, and only when both the flag is set
        // and a parent is given.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new InfoPopupBinding(null, root);
    }

    @NonNull
    public static InfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPopupBinding bind(@NonNull View view) {
        // This wraps an already inflated view; the constructor's lookups expect all five ids to be
        // in its tree.
        return new InfoPopupBinding(null, view);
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
