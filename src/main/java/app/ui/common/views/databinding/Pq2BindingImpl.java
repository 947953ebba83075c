/*
 * Wraps the inflated pq2 layout, which has no variables. All behaviour, root tagging included,
 * comes from StaticBindingImpl, which binds nothing.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.pq2. */
public class Pq2BindingImpl extends StaticBindingImpl {

    public Pq2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
