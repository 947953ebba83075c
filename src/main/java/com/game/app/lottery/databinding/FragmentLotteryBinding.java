/*
 * Binds the wheel screen's views by id once, in the constructor, and nests the included content
 * layout as its own LotteryContentBinding. inflate and bind both go through the constructor. The
 * view model is only held, since executeBindings, setVariable and the change hooks bind nothing.
 */
package com.game.app.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;
import com.game.app.lottery.ui.viewmodel.LotteryViewModel;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of R.layout.h_games_lottery_fragment: the lucky wheel screen, its top bar, the wheel and the coin that flies. */
public class FragmentLotteryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final CommonHeaderToolbar topBar;

    @NonNull
    public final LotteryContentBinding layoutLottery;

    @NonNull
    public final ImageView ivCoin;

    @Nullable
    protected LotteryViewModel mVm;

    /**
     * The 0 tells ViewDataBinding there are no observable fields to track, which matches
     * onFieldChange always returning false.
     */
    public FragmentLotteryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.topBar = root.findViewById(R.id.topBar);
        // The include's root carries the id layoutLottery, so binding that view gives access to
        // the wheel, button and task list inside it.
        this.layoutLottery = LotteryContentBinding.bind(root.findViewById(R.id.layoutLottery));
        this.ivCoin = root.findViewById(R.id.ivCoin);
    }

    @NonNull
    public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the layout root, not the parent, comes back;
        // it is added by hand only when asked and when a parent exists.
        View view = inflater.inflate(R.layout.h_games_lottery_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentLotteryBinding bind(@NonNull View view) {
        return new FragmentLotteryBinding(null, view);
    }

    public void setVm(@Nullable LotteryViewModel vm) {
        this.mVm = vm;
    }

    @Nullable
    public LotteryViewModel getVm() {
        return mVm;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
