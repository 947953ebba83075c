/*
 * Wraps the inflated hnp layout, which has no variables. All behaviour, root tagging included,
 * comes from StaticBindingImpl, which binds nothing.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.hnp. */
public class HnpBindingImpl extends StaticBindingImpl {

    public HnpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
