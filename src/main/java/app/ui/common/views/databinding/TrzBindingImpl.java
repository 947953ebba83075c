/*
 * Binds layout trz by looking up its seven header views once, in the constructor, and handing them
 * to TrzBinding. The layout has no variables or observed fields, so every binding hook does
 * nothing. Nothing is ever pending, no variable is accepted, and no field change asks for a
 * rebind.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.android.xpictsouf.tbctssquare.R;

import app.lib.common.core.databinding.TrzBinding;

/** Binding of R.layout.trz: it has no variables. */
public class TrzBindingImpl extends TrzBinding {

    public TrzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields. Each findViewById result is cast without a check,
        // so if the layout lacks one of these ids, null reaches the base class.
        super(bindingComponent, root, 0,
                (AppCompatImageView) root.findViewById(R.id.headerBackground),
                (AppCompatImageView) root.findViewById(R.id.headerIcon),
                (AppCompatTextView) root.findViewById(R.id.headerTitle),
                (AppCompatTextView) root.findViewById(R.id.headerMoney),
                (AppCompatTextView) root.findViewById(R.id.headerSubtitle),
                (AppCompatTextView) root.findViewById(R.id.headerWithdraw),
                (AppCompatTextView) root.findViewById(R.id.headerGo2Cornucopia));
        // Clears any tag the layout put on the root before storing this binding under
        // R.id.dataBinding, where the data binding library looks up a view's binding.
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
