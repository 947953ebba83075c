/*
 * Wraps an inflated b1l layout that has no views or variables to bind. Every data-binding hook is
 * empty and reports nothing pending.
 */
package app.ui.binding.pipe.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** The binding of layout b1l (pipe module): a plain container with no variables. */
public class B1lBinding extends ViewDataBinding {

    public B1lBinding(DataBindingComponent bindingComponent, View root) {
        // Zero tracked fields, so no change can make this binding pending.
        super(bindingComponent, root, 0);
        // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding find this
        // binding from the view later.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
