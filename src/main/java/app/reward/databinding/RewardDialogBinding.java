/*
 * Keeps the gold view, the amount and countdown texts, and the close and claim buttons of the gold
 * award dialog, found by id once when constructed. inflate creates the layout and calls bind, and
 * bind wraps any view holding those ids, so both share the constructor. No bound variables or
 * observed fields exist, so the overrides do nothing.
 */
package app.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of R.layout.h_games_gold_reward_dialog: the gold award dialog with its countdown. */
public class RewardDialogBinding extends ViewDataBinding {

    @NonNull
    public final MySelfGoldView goldView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button claimButton;

    public RewardDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Registers 0 observable fields with the base class.
        super(bindingComponent, root, 0);
        this.goldView = root.findViewById(R.id.goldView);
        this.amountText = root.findViewById(R.id.amountText);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.claimButton = root.findViewById(R.id.claimButton);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below, so the dialog view can be returned unattached, as
        // the one-argument inflate does with a null parent.
        View view = inflater.inflate(R.layout.h_games_gold_reward_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View view) {
        return new RewardDialogBinding(null, view);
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
        // No field is ever registered, so there is no change to report.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
