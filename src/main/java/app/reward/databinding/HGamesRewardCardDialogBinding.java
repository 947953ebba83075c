/*
 * Gives the reward card dialog nine view fields, eight looked up by id and one an alias, all set
 * in the constructor. The inflate overloads inflate the layout and pass its root to bind, which
 * builds the binding from a view that already exists. It declares no variables or observed fields,
 * so every binding hook is empty or returns false.
 */
package app.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of R.layout.h_games_reward_card_dialog: the award dialog whose rewarded ad multiplies the award. */
public class HGamesRewardCardDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MySelfGoldView goldView;

    @NonNull
    public final TextView multiplierText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button closeView;

    /** The same view as {@link #closeView}: the countdown shows it under this name. */
    @NonNull
    public final Button closeButton;

    @NonNull
    public final FrameLayout adContainer;

    public HGamesRewardCardDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.goldView = root.findViewById(R.id.goldView);
        this.multiplierText = root.findViewById(R.id.multiplierText);
        this.goldText = root.findViewById(R.id.goldText);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.closeView = root.findViewById(R.id.closeView);
        // Reuses the looked-up view instead of a second lookup. Both names share one Button, so a
        // click listener set through either replaces the one set through the other.
        this.closeButton = this.closeView;
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    @NonNull
    public static HGamesRewardCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; when parent is null the inflater drops the layout
        // root's own layout attributes.
        View view = inflater.inflate(R.layout.h_games_reward_card_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HGamesRewardCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HGamesRewardCardDialogBinding bind(@NonNull View view) {
        // Fields are built from the view's subtree, so the view should be the root of
        // h_games_reward_card_dialog.
        return new HGamesRewardCardDialogBinding(null, view);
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


    /**
     * No variables exist in this layout, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
