/*
 * Wraps the inflated h2h layout, which has no variables. All behaviour, root tagging included,
 * comes from StaticBindingImpl, which binds nothing.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.h2h. */
public class H2hBindingImpl extends StaticBindingImpl {

    public H2hBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
