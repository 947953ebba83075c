/*
 * Binds one list row to a TabInfo by hand. inflate or bind looks up the three views once, and
 * setItem copies the entry's icon, title and description into them. Every data-binding hook is
 * empty, so a row changes only when setItem is called again.
 */
package app.tab.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.tab.model.TabInfo;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w3_start_welcome_item: one entry of the welcome dialog's list. */
public class W3StartWelcomeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @Nullable
    private TabInfo item;

    /**
     * Passing zero tracked fields to the base class means no observable field can mark this
     * binding dirty.
     */
    public W3StartWelcomeItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.iconImage = root.findViewById(R.id.iconImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
    }

    @NonNull
    public static W3StartWelcomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The view is added by hand afterwards, so a
        // null parent just skips the attach.
        View view = inflater.inflate(R.layout.w3_start_welcome_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static W3StartWelcomeItemBinding bind(@NonNull View view) {
        return new W3StartWelcomeItemBinding(null, view);
    }

    @Nullable
    public TabInfo getItem() {
        return item;
    }

    /** Shows the entry's icon, title and description. */
    public void setItem(@Nullable TabInfo item) {
        this.item = item;
        // A null item is stored, but the views keep whatever they last showed.
        if (item == null) {
            return;
        }
        // A zero resource clears the icon, so a reused row never keeps the icon of its previous
        // entry.
        if (item.getIconRes() != 0) {
            iconImage.setImageResource(item.getIconRes());
        } else {
            iconImage.setImageDrawable(null);
        }
        titleText.setText(item.getTitle());
        descriptionText.setText(item.getDescription());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
