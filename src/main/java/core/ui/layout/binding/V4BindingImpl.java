/*
 * Binds the v4 layout while adding nothing to StaticBindingImpl: the one constructor passes the
 * optional component and root view straight up.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.v4. */
public class V4BindingImpl extends StaticBindingImpl {

    public V4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
