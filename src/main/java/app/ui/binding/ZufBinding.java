/*
 * Holds the seven views of an ad layout that pairs a Lottie animation view with a title, caption,
 * icon, badge and a frame for media. inflate looks up each one once by its ad_ id. Starting the
 * animation and filling the views is left to the caller, since no variables are bound and every
 * data-binding hook is empty.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.zuf: an ad under a looping animation, with its title, source, icon, badge and media. */
public class ZufBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView badgeView;

    /**
     * Zero tracked fields, so nothing observable can mark this binding dirty.
     */
    public ZufBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every view is looked up only here. A layout that lacks one of these ids leaves that
        // field null despite its annotation.
        this.animationView = root.findViewById(R.id.ad_animationView);
        this.contentView = root.findViewById(R.id.ad_contentView);
        this.titleView = root.findViewById(R.id.ad_titleView);
        this.container = root.findViewById(R.id.ad_container);
        this.captionView = root.findViewById(R.id.ad_captionView);
        this.iconView = root.findViewById(R.id.ad_iconView);
        this.badgeView = root.findViewById(R.id.ad_badgeView);
    }

    @NonNull
    public static ZufBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent gives only layout parameters. The view is added by hand
        // when attachToParent is set and a parent exists.
        View view = inflater.inflate(R.layout.zuf, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new ZufBinding(null, view);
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
