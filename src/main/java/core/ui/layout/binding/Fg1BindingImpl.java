/*
 * A binding type of its own for layout fg1; StaticBindingImpl supplies all of its behaviour.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.fg1. */
public class Fg1BindingImpl extends StaticBindingImpl {

    /**
     * Does nothing beyond passing the component and root upward.
     */
    public Fg1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
