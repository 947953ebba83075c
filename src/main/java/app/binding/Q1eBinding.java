/*
 * Binds the q1e layout: inflate and bind look up the gold text and the watch-ad and cancel buttons
 * by id once, in the constructor. The binding has no variables, so its update hooks do nothing and
 * setVariable accepts none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.q1e: the dialog that offers to multiply an award by watching a video. */
public class Q1eBinding extends ViewDataBinding {

    @NonNull
    public final TextView goldTextView;

    @NonNull
    public final Button watchAdButton;

    @NonNull
    public final Button cancelButton;

    public Q1eBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches: none.
        super(bindingComponent, root, 0);
        this.goldTextView = root.findViewById(R.id.goldTextView);
        this.watchAdButton = root.findViewById(R.id.watchAdButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    @NonNull
    public static Q1eBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so addView below decides; with a null parent and
        // attachToParent true it simply stays detached.
        View view = inflater.inflate(R.layout.q1e, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static Q1eBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Q1eBinding bind(@NonNull View view) {
        return new Q1eBinding(null, view);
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
        // False tells the caller that this binding has no variable with that id.
        return false;
    }
}
