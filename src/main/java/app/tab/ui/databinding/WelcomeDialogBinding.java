/*
 * Holds the welcome dialog's views and, once given a WelcomeTextViewModel, keeps two of its text
 * views in step with the model's LiveData. setLifecycleOwner must be called before setViewModel;
 * without an owner, setViewModel stores the model but observes nothing. The recycler view and both
 * buttons are only exposed, so their adapter and listeners come from the caller.
 */
package app.tab.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.tab.model.WelcomeTextViewModel;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w3_start_welcome_dialog: the welcome dialog with its agreement text and buttons. */
public class WelcomeDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final Button cancelButton;

    @Nullable
    private WelcomeTextViewModel viewModel;

    /**
     * Each view is looked up once here, so the layout must hold all five ids.
     */
    public WelcomeDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.titleText);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.linkText = root.findViewById(R.id.linkText);
        this.agreeButton = root.findViewById(R.id.agreeButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    @NonNull
    public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and added by hand only for a non-null parent with attachToParent set.
        View view = inflater.inflate(R.layout.w3_start_welcome_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WelcomeDialogBinding bind(@NonNull View view) {
        return new WelcomeDialogBinding(null, view);
    }

    @Nullable
    public WelcomeTextViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the model's title and agreement text, following them while the lifecycle owner lives. */
    public void setViewModel(@Nullable WelcomeTextViewModel viewModel) {
        this.viewModel = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        // A null model or a missing owner returns after storing the model, leaving both texts as
        // they were.
        if (viewModel == null || owner == null) {
            return;
        }
        // The model's linkClicks value goes to titleText and its plainText value goes to linkText.
        // Each observer stops when the owner is destroyed, and a value already set is delivered
        // once the owner becomes active.
        viewModel.getLinkClicks().observe(owner, titleText::setText);
        viewModel.getPlainText().observe(owner, linkText::setText);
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
