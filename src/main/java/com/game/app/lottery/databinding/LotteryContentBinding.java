/*
 * Binds the wheel content layout's six views by id in the constructor, whether it is reached
 * through inflate or bind, both for the screen binding that nests it and for direct use. It
 * declares no variables or observable fields, so there is nothing to execute, invalidate or set.
 */
package com.game.app.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of R.layout.h_games_lottery_content: the wheel, its start button, the spins left with the auto-spin switch, the spin tasks and the ad space. */
public class LotteryContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDial;

    @NonNull
    public final Button ivStart;

    @NonNull
    public final TextView viewGuide;

    @NonNull
    public final ResidueDegreeView residueDegreeView;

    @NonNull
    public final RecyclerView rvTasks;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * bind passes a null component, and the 0 means no observable fields are watched.
     */
    public LotteryContentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.ivDial = root.findViewById(R.id.ivDial);
        this.ivStart = root.findViewById(R.id.ivStart);
        this.viewGuide = root.findViewById(R.id.viewGuide);
        this.residueDegreeView = root.findViewById(R.id.residueDegreeView);
        this.rvTasks = root.findViewById(R.id.rvTasks);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    @NonNull
    public static LotteryContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the view is still inflated against parent, so its layout
        // params apply; with true and a parent, the view is added afterwards.
        View view = inflater.inflate(R.layout.h_games_lottery_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Gives a detached root with no parent layout params, for callers that add it themselves.
     */
    @NonNull
    public static LotteryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryContentBinding bind(@NonNull View view) {
        return new LotteryContentBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, as executeBindings has no work that could be pending.
     */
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


    /**
     * Returns false for every id, telling callers that no variable of that id exists in this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
