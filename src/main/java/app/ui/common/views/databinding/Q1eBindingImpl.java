package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.Q1eBinding;

/** Binding of R.layout.q1e: the reward card's views, as {@link ItemBinding} holds them. */
public class Q1eBindingImpl extends Q1eBinding {

    public Q1eBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
