/*
 * Holds the views of the refusal note's layout. inflate looks up the message text and the confirm
 * button once, and the caller wires the button itself. No variables are bound, and every
 * data-binding hook is empty and reports nothing pending.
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
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w3_start_welcome_confirm: the note shown when the welcome dialog is refused. */
public class WelcomeConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button confirmButton;

    public WelcomeConfirmBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // With zero tracked fields, the base class never routes a change to onFieldChange for this
        // binding.
        super(bindingComponent, root, 0);
        this.messageText = root.findViewById(R.id.messageText);
        this.confirmButton = root.findViewById(R.id.confirmButton);
    }

    @NonNull
    public static WelcomeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout parameters. The view is added by
        // hand only when attachToParent is true and a parent exists.
        View view = inflater.inflate(R.layout.w3_start_welcome_confirm, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new WelcomeConfirmBinding(null, view);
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
