/*
 * A hand-written data binding for a flow page's ad layout, exposing the ad container and close
 * button that the constructor finds by id. inflate creates the view detached, adds it to the
 * parent only when asked to and when a parent exists, and delegates to bind, which wraps any
 * already inflated view of this layout. There are no variables or observed fields, so the binding
 * callbacks are empty.
 */
package app.ad.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w3_ads_ad_page: a flow page holding an ad and its close button. */
public class W3AdsAdPageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final Button closeView;

    public W3AdsAdPageBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.closeView = root.findViewById(R.id.closeView);
    }

    @NonNull
    public static W3AdsAdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.w3_ads_ad_page, parent, false);
        // With attachToParent true but a null parent, the view is returned unattached and no error
        // is raised.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static W3AdsAdPageBinding bind(@NonNull View view) {
        return new W3AdsAdPageBinding(null, view);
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
