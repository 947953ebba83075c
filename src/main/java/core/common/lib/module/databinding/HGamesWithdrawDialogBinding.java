/*
 * Wraps the withdrawal dialog's inflated layout: five views are found by id in the root and kept
 * as fields, and both inflate forms go through bind to the constructor. The layout has no
 * expressions, so the binding overrides are empty and nothing is ever pending or handled.
 */
package core.common.lib.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of R.layout.h_games_withdraw_dialog: the withdrawal dialog: how to withdraw, where, and the progress to the withdrawal line. */
public class HGamesWithdrawDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvAppTip;

    @NonNull
    public final CashProgressLayout progressView;

    @NonNull
    public final Button btnWithdraw;

    public HGamesWithdrawDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange below has nothing to receive.
        super(bindingComponent, root, 0);
        this.closeView = root.findViewById(R.id.closeView);
        this.tvTip = root.findViewById(R.id.tvTip);
        this.tvAppTip = root.findViewById(R.id.tvAppTip);
        this.progressView = root.findViewById(R.id.progressView);
        this.btnWithdraw = root.findViewById(R.id.btnWithdraw);
    }

    @NonNull
    public static HGamesWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; the view is added
        // next, and a null parent leaves it detached even when attaching was asked for.
        View view = inflater.inflate(R.layout.h_games_withdraw_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HGamesWithdrawDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have no params to be applied to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HGamesWithdrawDialogBinding bind(@NonNull View view) {
        return new HGamesWithdrawDialogBinding(null, view);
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
        // Returns false for every id because this binding takes no variables.
        return false;
    }
}
