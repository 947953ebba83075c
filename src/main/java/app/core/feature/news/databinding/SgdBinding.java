/*
 * Holds the views of the sgd layout as fields, each looked up by id once in the constructor so
 * callers never search the tree again. Both inflate methods inflate without attaching and add the
 * root to the parent themselves, and bind wraps a view that is already inflated. The layout has no
 * variables and no observed fields, so the data-binding hooks do nothing and report no pending
 * work.
 */
package app.core.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/sgd}: ad row of a news list (ItemAdapter) */
public class SgdBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView linkImage;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView clickArea;

    /**
     * The 0 passed up is the count of observed fields. Each field keeps whatever findViewById
     * returns for its id under root.
     */
    public SgdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.labelText = root.findViewById(R.id.label_text);
        this.iconImage = root.findViewById(R.id.icon_image);
        this.backgroundView = root.findViewById(R.id.background_view);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.hintText = root.findViewById(R.id.hint_text);
        this.linkImage = root.findViewById(R.id.link_image);
        this.actionButton = root.findViewById(R.id.action_button);
        this.clickArea = root.findViewById(R.id.click_area);
        // Tags root with this binding, after all the lookups are done.
        setRootTag(root);
    }

    @NonNull
    public static SgdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still takes layout params from parent, and it returns the
        // inflated view itself, which the binding needs; attaching here would return the parent
        // instead.
        View root = inflater.inflate(R.layout.sgd, parent, false);
        // When attach is asked for but parent is null, the view is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SgdBinding(null, root);
    }

    @NonNull
    public static SgdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgdBinding bind(@NonNull View view) {
        // The view should be the root of an sgd layout, or hold its ids, for the fields to be
        // found.
        return new SgdBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no expressions in this layout, so there is never work waiting.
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
