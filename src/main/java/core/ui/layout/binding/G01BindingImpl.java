/*
 * Gives layout g01 its own binding class, and StaticBindingImpl does all the work.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.g01. */
public class G01BindingImpl extends StaticBindingImpl {

    /**
     * Forwards the component and root unchanged to the parent constructor.
     */
    public G01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
