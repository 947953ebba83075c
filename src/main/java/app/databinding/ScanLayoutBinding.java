/*
 * Wraps the inflated h_scenes_scan_layout and holds its frame container and start button, both
 * found by id once in the constructor. Each inflate overload inflates without attaching, then adds
 * the root to the parent only when asked to and a parent is given. The bind method wraps an
 * existing view. The layout has no binding variables, so the data-binding hooks do nothing and
 * setVariable turns every variable down.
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

/** Binding of {@code layout/h_scenes_scan_layout}: scan start page */
public class ScanLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout scanContainer;

    @NonNull
    public final Button startButton;

    public ScanLayoutBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.scanContainer = root.findViewById(R.id.scanContainer);
        this.startButton = root.findViewById(R.id.startButton);
        // Tagging the root lets the data-binding library find this binding again from the view.
        setRootTag(root);
    }

    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's root even when a parent
        // is given.
        View root = inflater.inflate(R.layout.h_scenes_scan_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScanLayoutBinding(null, root);
    }

    @NonNull
    public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanLayoutBinding bind(@NonNull View view) {
        return new ScanLayoutBinding(null, view);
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
