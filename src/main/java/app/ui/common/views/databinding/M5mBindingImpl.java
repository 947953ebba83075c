/*
 * Wraps the inflated m5m layout, which has no variables. All behaviour, root tagging included,
 * comes from StaticBindingImpl, which binds nothing.
 */
package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.m5m. */
public class M5mBindingImpl extends StaticBindingImpl {

    public M5mBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
