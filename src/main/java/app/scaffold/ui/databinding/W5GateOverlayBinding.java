/*
 * Holds the three views of the w5_gate_overlay layout, each looked up by id once in the
 * constructor, so callers read fields instead of searching the view tree. inflate builds the view
 * detached, adds it to the parent only when asked and a parent exists, and then wraps it through
 * bind; bind also wraps a view inflated elsewhere. The layout has no data variables or observed
 * fields, so each data binding hook does nothing.
 */
package app.scaffold.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w5_gate_overlay: the start-up overlay: its background, the ad's container and the logo. */
public class W5GateOverlayBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout background;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView logo;

    public W5GateOverlayBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.background = root.findViewById(R.id.background);
        this.container = root.findViewById(R.id.container);
        this.logo = root.findViewById(R.id.logo);
    }

    @NonNull
    public static W5GateOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true just returns the detached view.
        View view = inflater.inflate(R.layout.w5_gate_overlay, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static W5GateOverlayBinding bind(@NonNull View view) {
        return new W5GateOverlayBinding(null, view);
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
