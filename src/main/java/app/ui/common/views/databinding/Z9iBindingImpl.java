/*
 * Binds layout z9i by passing the component and root view straight to StaticBindingImpl; it adds
 * nothing of its own.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.z9i. */
public class Z9iBindingImpl extends StaticBindingImpl {

    public Z9iBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
