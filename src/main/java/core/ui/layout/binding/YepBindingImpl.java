package core.ui.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.yep, as the mapper hands it to {@link app.scene.splash.databinding.YepBinding}'s callers. */
public class YepBindingImpl extends app.scene.splash.databinding.YepBinding {

    public YepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
