/*
 * A hand-written data binding for the ad loading dialog layout. It looks up the ad container,
 * progress bar and close button once, in the constructor, and exposes them as final fields.
 * inflate always inflates without attaching, adds the view itself only when asked to and when a
 * parent exists, and then goes through bind; bind simply wraps an existing view. The layout has no
 * variables or observed fields, so the binding overrides do nothing and report nothing pending.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w3_ads_ad_loading: the full-screen dialog an ad shows in, with its progress and close button. */
public class AdLoadingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final Button closeButton;

    public AdLoadingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Registers zero observed fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.progressView = root.findViewById(R.id.progressView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false still gives the view the parent's layout params without
        // attaching it, so the addView below alone decides attachment.
        View view = inflater.inflate(R.layout.w3_ads_ad_loading, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdLoadingBinding bind(@NonNull View view) {
        return new AdLoadingBinding(null, view);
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

    /**
     * Returns false for every id, so setting a variable on this binding has no effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
