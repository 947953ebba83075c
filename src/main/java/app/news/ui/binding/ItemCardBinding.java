/*
 * Gives typed access to the label, title and icon views of one news row, each found by id once in
 * the constructor so later updates need no lookup. Both inflate methods and bind lead to that
 * constructor; they differ only in whether the view is created and attached first. No variables or
 * observed fields are declared, so every binding hook below does nothing.
 */
package app.news.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/zpt}: news row with the title beside one image (ItemCardAdapter) */
public class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    public ItemCardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0);
        this.labelView = root.findViewById(R.id.label_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.iconView = root.findViewById(R.id.icon_view);
        // Tags the root so DataBindingUtil.getBinding(root) returns this instance later.
        setRootTag(root);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the row its layout params; the row is
        // added below only when requested and parent is non-null.
        View root = inflater.inflate(R.layout.zpt, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemCardBinding(null, root);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View view) {
        return new ItemCardBinding(null, view);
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
