/*
 * Holds the banner layout's two ad frames and its close button, found by id once when the binding
 * is built. inflate inflates without attaching, adds the root to the parent only when asked and a
 * parent exists, and hands the view to bind. The class declares no variables, so every binding
 * hook is empty or returns false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w6_flow_ad_banner: the banner page with its two ad slots and its close button. */
public class AdBannerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout secondaryAdContainer;

    @NonNull
    public final Button closeButton;

    /**
     * Zero observed fields; each field keeps whatever findViewById returns under root.
     */
    public AdBannerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.secondaryAdContainer = root.findViewById(R.id.secondaryAdContainer);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the banner root, not the parent.
        View view = inflater.inflate(R.layout.w6_flow_ad_banner, parent, false);
        // A null parent leaves the view unattached whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdBannerBinding bind(@NonNull View view) {
        // The view should be a root of this layout, or contain its ids.
        return new AdBannerBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions are bound, so nothing is waiting.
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
