/*
 * Gives layout i8z its own binding type; StaticBindingImpl supplies all of its behaviour.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.i8z. */
public class I8zBindingImpl extends StaticBindingImpl {

    /**
     * Passes the component and root upward and adds nothing.
     */
    public I8zBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
