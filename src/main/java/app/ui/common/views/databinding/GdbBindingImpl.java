/*
 * Binds the gdb layout through CommonHeaderToolbarBinding, handing it the root, the back button
 * and the wallet view. There are no variables, so every data-binding hook is empty and reports
 * nothing pending.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.databinding.CommonHeaderToolbarBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of R.layout.gdb: it has no variables. */
public class GdbBindingImpl extends CommonHeaderToolbarBinding {

    public GdbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is cast to ConstraintLayout, so the gdb layout's root must be one. The back
        // button and wallet view are found by id.
        super(bindingComponent, root, 0, (ConstraintLayout) root,
                (AppCompatImageView) root.findViewById(R.id.backButton),
                (CommonUserWalletView) root.findViewById(R.id.userWallet));
        // Clears the root's plain tag; this binding is kept under the separate R.id.dataBinding
        // key, which getBinding reads.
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
