/*
 * Gives typed access to the ad page's two frames and its close button, found by id once in the
 * constructor. inflate makes the view and passes it to bind, which wraps it in a new binding. No
 * variables are declared, so the binding hooks do nothing and report nothing pending.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w5_flow_plaque_ad: a full-screen ad page holding an ad frame and its close button. */
public class PlaqueAdBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final Button closeButton;

    public PlaqueAdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.adFrame = root.findViewById(R.id.adFrame);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    @NonNull
    public static PlaqueAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent;
        // it is added by hand only when asked and parent is not null.
        View view = inflater.inflate(R.layout.w5_flow_plaque_ad, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PlaqueAdBinding bind(@NonNull View view) {
        return new PlaqueAdBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work here.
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
