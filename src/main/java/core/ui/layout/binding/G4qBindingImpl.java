/*
 * A distinct binding type for layout g4q, with all of its behaviour inherited from
 * StaticBindingImpl.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.g4q. */
public class G4qBindingImpl extends StaticBindingImpl {

    /**
     * Passes the component and root on to the parent and does nothing else.
     */
    public G4qBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
