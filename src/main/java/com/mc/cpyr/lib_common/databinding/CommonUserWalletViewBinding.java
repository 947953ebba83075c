/*
 * Abstract data-binding class for the wallet layout, exposing its container and its gold and money
 * texts as fields set by the constructor. inflate and bind go through DataBindingUtil, which
 * returns the concrete binding registered for R.layout.wl9.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.wl9: the user's wallet, its gold and its money. */
public abstract class CommonUserWalletViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout walletContainer;

    @NonNull
    public final AppCompatTextView goldText;

    @NonNull
    public final AppCompatTextView moneyText;

    /**
     * The binding component, root and field count pass to ViewDataBinding unchanged.
     */
    protected CommonUserWalletViewBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout walletContainer, AppCompatTextView goldText, AppCompatTextView moneyText) {
        super(bindingComponent, root, localFieldCount);
        this.walletContainer = walletContainer;
        this.goldText = goldText;
        this.moneyText = moneyText;
    }

    @NonNull
    public static CommonUserWalletViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root only supplies layout params for the new view.
        return DataBindingUtil.inflate(inflater, R.layout.wl9, root, attachToRoot);
    }

    @NonNull
    public static CommonUserWalletViewBinding bind(@NonNull View view) {
        // The view is expected to be the root of an R.layout.wl9 layout.
        return DataBindingUtil.bind(view);
    }
}
