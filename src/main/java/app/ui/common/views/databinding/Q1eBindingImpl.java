package app.ui.common.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ItemBinding;

/** Binding of R.layout.q1e: the reward card's views, as {@link ItemBinding} holds them. */
public class Q1eBindingImpl extends ItemBinding {

    public Q1eBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
