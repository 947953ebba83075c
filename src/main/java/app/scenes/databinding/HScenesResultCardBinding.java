/*
 * Holds the three views of layout h_scenes_result_card: a Lottie animation and two text views.
 * Each is found by id once in the constructor, which then tags the root with this binding. The
 * three-argument inflate attaches only when asked and a parent exists, the one-argument form never
 * attaches, and bind wraps a view that is already inflated. No data variables exist, so the data
 * binding hooks do nothing and report false.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_scenes_result_card}: result card of a popup scene */
public class HScenesResultCardBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    public HScenesResultCardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.animationView = root.findViewById(R.id.animationView);
        this.titleView = root.findViewById(R.id.titleView);
        this.messageView = root.findViewById(R.id.messageView);
        // This tag is what lets data binding map the root view back to this binding.
        setRootTag(root);
    }

    @NonNull
    public static HScenesResultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params, and attaching is left to the check below, so a
        // null parent never adds the view.
        View root = inflater.inflate(R.layout.h_scenes_result_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HScenesResultCardBinding(null, root);
    }

    @NonNull
    public static HScenesResultCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HScenesResultCardBinding bind(@NonNull View view) {
        // This wraps an existing view without inflating it, so the view tree must hold all three
        // ids.
        return new HScenesResultCardBinding(null, view);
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
