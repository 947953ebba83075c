/*
 * Keeps the red packet dialog's views, looked up once by id in the constructor, for code that
 * fills and wires them itself. No binding variables exist, so executeBindings, invalidateAll and
 * onFieldChange do nothing, and setVariable turns every variable down.
 */
package app.common.lib.core.databinding;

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

/** Binding of R.layout.h_games_red_packet_dialog: the red packet dialog: the award, the cash it adds to, the withdrawal line and its progress. */
public class RedPacketBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView fullText;

    @NonNull
    public final CashProgressLayout progressLayout;

    @NonNull
    public final Button actionButton;

    public RedPacketBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All these ids must be in the layout for the NonNull fields to hold views.
        this.closeView = root.findViewById(R.id.closeView);
        this.amountText = root.findViewById(R.id.amountText);
        this.rewardText = root.findViewById(R.id.rewardText);
        this.fullText = root.findViewById(R.id.fullText);
        this.progressLayout = root.findViewById(R.id.progressLayout);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    @NonNull
    public static RedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. The root is added only when
        // asked and a parent is given, and either way bind wraps that same root.
        View view = inflater.inflate(R.layout.h_games_red_packet_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form of inflate: nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketBinding bind(@NonNull View view) {
        return new RedPacketBinding(null, view);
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
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }
}
