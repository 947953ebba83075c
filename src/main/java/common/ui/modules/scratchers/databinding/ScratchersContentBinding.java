/*
 * Wraps an inflated scratch-card layout: the constructor looks up six views by id in the given
 * root and keeps them as fields, and every inflate and bind method ends in that constructor. The
 * layout binds no expressions, so the binding lifecycle overrides do nothing and never report
 * pending work; the view model is only held so that callers can read it back.
 */
package common.ui.modules.scratchers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.mirorio.viewmodel.MirorioViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

/** Binding of R.layout.xah: the scratch card itself: the card animation, its button, the winners marquee and the auto-scratch switch. */
public class ScratchersContentBinding extends ViewDataBinding {

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final Button scratchButton;

    @NonNull
    public final Switch autoScratchSwitch;

    @Nullable
    protected MirorioViewModel mViewModel;

    public ScratchersContentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange never reacting to a change.
        super(bindingComponent, root, 0);
        this.marqueeView = root.findViewById(R.id.marqueeView);
        this.container = root.findViewById(R.id.container);
        this.animationView = root.findViewById(R.id.animationView);
        this.coinImage = root.findViewById(R.id.coinImage);
        this.scratchButton = root.findViewById(R.id.scratchButton);
        this.autoScratchSwitch = root.findViewById(R.id.autoScratchSwitch);
    }

    @NonNull
    public static ScratchersContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent build the root's layout
        // params; the view is added next only when attaching was asked for and a parent exists.
        View view = inflater.inflate(R.layout.xah, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScratchersContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScratchersContentBinding bind(@NonNull View view) {
        // Each call makes a new binding object over the same views; none is cached on the view.
        return new ScratchersContentBinding(null, view);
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
     * Only stores the model; nothing is re-bound when it changes.
     */
    public void setViewModel(@Nullable MirorioViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public MirorioViewModel getViewModel() {
        return mViewModel;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so setting the model through this generic route leaves
        // mViewModel unchanged, and setViewModel is the only way to set it.
        return false;
    }
}
