/*
 * Gives the scenes chart layout its own binding type; every behaviour it has comes from
 * StaticBindingImpl.
 */
package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.views.databinding.StaticBindingImpl;

/** Binding of R.layout.h_scenes_chart. */
public class HScenesChartBindingImpl extends StaticBindingImpl {

    /**
     * Only forwards the component and the root view to the parent constructor.
     */
    public HScenesChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
