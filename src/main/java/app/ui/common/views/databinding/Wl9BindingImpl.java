/*
 * Binds layout wl9, whose root is itself the ConstraintLayout, and passes that root with the gold
 * and money text views to CommonUserWalletViewBinding. There are no variables, so every binding
 * hook does nothing and no work is ever pending.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.databinding.CommonUserWalletViewBinding;

/** Binding of R.layout.wl9: it has no variables. */
public class Wl9BindingImpl extends CommonUserWalletViewBinding {

    public Wl9BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast to ConstraintLayout directly, so the layout's root element must be one
        // or the constructor throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) root,
                (AppCompatTextView) root.findViewById(R.id.goldText),
                (AppCompatTextView) root.findViewById(R.id.moneyText));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
