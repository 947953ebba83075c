/*
 * Hand-written binding for the money task dialog layout. Its constructor looks up the close icon,
 * the amount and remainder texts, the progress layout and the receive button by id, once. inflate
 * builds the view and binds it. The ViewDataBinding overrides declare no variables and no observed
 * fields, so there is nothing to bind later.
 */
package com.mc.cpyr.lib_common.databinding;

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

/** Binding of R.layout.h_games_money_task_dialog: the dialog of the money task: the amount, what is left to the withdrawal line, its progress. */
public class DialogMoneyTaskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvRemain;

    @NonNull
    public final CashProgressLayout cashProgress;

    @NonNull
    public final Button btnReceive;

    public DialogMoneyTaskBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.tvMoney = root.findViewById(R.id.tvMoney);
        this.tvRemain = root.findViewById(R.id.tvRemain);
        this.cashProgress = root.findViewById(R.id.cashProgress);
        this.btnReceive = root.findViewById(R.id.btnReceive);
    }

    @NonNull
    public static DialogMoneyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the parent still supplies layout params. It is
        // then added by hand only when asked and a parent exists, so a null parent with attach set
        // to true leaves the view unattached.
        View view = inflater.inflate(R.layout.h_games_money_task_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogMoneyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoneyTaskBinding bind(@NonNull View view) {
        // Each call makes a new binding and looks the views up again.
        return new DialogMoneyTaskBinding(null, view);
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
        // No variables exist, so every variable id is reported as not taken.
        return false;
    }
}
