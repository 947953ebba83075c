/*
 * Holds the four views of layout yep: a card, two Lottie views and a text view. They are found by
 * id once in the constructor, which also tags the root with this binding. The three-argument
 * inflate inflates detached and attaches only when asked and a parent exists, the one-argument
 * form never attaches, and bind wraps a view that is already inflated. With no data variables,
 * every data binding hook is a no-op.
 */
package app.scene.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/yep}: splash page with its Lottie animation */
public class YepBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView skipView;

    public YepBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.cardLayout = root.findViewById(R.id.cardLayout);
        this.animationView = root.findViewById(R.id.animationView);
        this.lottieView = root.findViewById(R.id.lottieView);
        this.skipView = root.findViewById(R.id.skipView);
        // Tagging the root lets data binding find this binding from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
    }

    @NonNull
    public static YepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take its layout params from the
        // parent, while the explicit addView below decides whether it is actually added.
        View root = inflater.inflate(R.layout.yep, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new YepBinding(null, root);
    }

    @NonNull
    public static YepBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YepBinding bind(@NonNull View view) {
        return new YepBinding(null, view);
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
