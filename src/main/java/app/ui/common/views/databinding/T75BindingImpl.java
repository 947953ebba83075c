/*
 * Binds layout t75 by passing the component and root view straight to StaticBindingImpl; it adds
 * nothing of its own.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.t75. */
public class T75BindingImpl extends StaticBindingImpl {

    public T75BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
