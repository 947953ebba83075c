/*
 * Abstract data-binding class for the toolbar layout, exposing its container, back button and
 * wallet view as fields that are set once by the constructor. Both inflate and bind go through
 * DataBindingUtil, which returns the concrete binding that the app's binder mappers register for
 * R.layout.gdb.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of R.layout.gdb: the common toolbar with its back button and the user's wallet. */
public abstract class CommonHeaderToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final CommonUserWalletView userWallet;

    /**
     * The binding component, root and field count pass to ViewDataBinding unchanged.
     */
    protected CommonHeaderToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout toolbarContainer, AppCompatImageView backButton, CommonUserWalletView userWallet) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.backButton = backButton;
        this.userWallet = userWallet;
    }

    @NonNull
    public static CommonHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root only supplies layout params, and the binding's root
        // is the newly inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.gdb, root, attachToRoot);
    }

    @NonNull
    public static CommonHeaderToolbarBinding bind(@NonNull View view) {
        // The view is expected to be the root of an R.layout.gdb layout.
        return DataBindingUtil.bind(view);
    }
}
