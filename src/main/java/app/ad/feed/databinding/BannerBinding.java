/*
 * A hand-written data binding for the feed banner layout. The constructor finds the root, media
 * container, icon, title and description views by id, and the fields hold them for the binding's
 * lifetime. There is no bind method; inflate builds the binding directly. With no layout
 * variables, the data-binding hooks are empty and never report pending work.
 */
package app.ad.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.ad_feed_banner: a banner ad's icon, title, description and media. */
public class BannerBinding extends ViewDataBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    public BannerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null for an id the layout lacks, so every one of these ids must exist
        // in the layout for the fields to be non-null.
        this.rootView = root.findViewById(R.id.banner_root);
        this.container = root.findViewById(R.id.banner_container);
        this.iconView = root.findViewById(R.id.banner_icon);
        this.titleView = root.findViewById(R.id.banner_title);
        this.descriptionView = root.findViewById(R.id.banner_description);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached below only when attachToParent is true and
        // parent is non-null. A true flag with a null parent returns an unattached view.
        View view = inflater.inflate(R.layout.ad_feed_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new BannerBinding(null, view);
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
