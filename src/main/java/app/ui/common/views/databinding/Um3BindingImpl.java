/*
 * Binds layout um3 by passing the component and root view straight to StaticBindingImpl; it adds
 * nothing of its own.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.um3. */
public class Um3BindingImpl extends StaticBindingImpl {

    public Um3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
