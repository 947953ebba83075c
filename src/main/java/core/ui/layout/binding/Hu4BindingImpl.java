/*
 * A binding class of its own for layout hu4, with all of its behaviour from StaticBindingImpl.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.hu4. */
public class Hu4BindingImpl extends StaticBindingImpl {

    /**
     * Hands the component and root to the parent constructor unchanged.
     */
    public Hu4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
