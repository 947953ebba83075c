package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.nn2, as the mapper hands it to {@link app.databinding.Nn2Binding}'s callers. */
public class Nn2BindingImpl extends app.databinding.Nn2Binding {

    public Nn2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
