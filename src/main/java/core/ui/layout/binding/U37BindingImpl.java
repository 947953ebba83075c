/*
 * Binds the u37 layout while adding nothing to StaticBindingImpl: the one constructor passes the
 * optional component and root view straight up.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.u37. */
public class U37BindingImpl extends StaticBindingImpl {

    public U37BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
