package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.v7x, as the mapper hands it to {@link app.lock.forceshow.databinding.PopupBinding}'s callers. */
public class V7xBindingImpl extends app.lock.forceshow.databinding.PopupBinding {

    public V7xBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
