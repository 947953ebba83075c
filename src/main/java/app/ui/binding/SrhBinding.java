/*
 * Holds the four views of a small ad layout: a content view, title text, icon and badge image.
 * inflate looks them up once by id and the caller fills them. No variables are bound and each
 * data-binding hook is empty.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.srh: a small ad with its title, icon and badge. */
public class SrhBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    /**
     * Zero tracked fields, so the base class never reaches onFieldChange.
     */
    public SrhBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.contentView = root.findViewById(R.id.ad_contentView);
        this.titleView = root.findViewById(R.id.ad_titleView);
        this.iconView = root.findViewById(R.id.ad_iconView);
        this.badgeView = root.findViewById(R.id.ad_badgeView);
    }

    @NonNull
    public static SrhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so only layout parameters come from the parent. The view is added by
        // hand when asked and the parent is non-null.
        View view = inflater.inflate(R.layout.srh, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // There is no bind(View) form, so the constructor is the only way in.
        return new SrhBinding(null, view);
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
