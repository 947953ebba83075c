/*
 * Holds the countdown text, the two close controls and the ad container of the countdown dialog,
 * each found by id when the binding is built. inflate creates the view without attaching it unless
 * asked and hands it to bind, so every path goes through the one constructor. No variable or field
 * is bound, so the overrides are empty or return false.
 */
package app.reward.databinding;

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
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.h_games_countdown_ad_dialog: the countdown dialog over an ad. */
public class HGamesCountdownAdDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final Button btnClose;

    public HGamesCountdownAdDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // With 0 observable fields, nothing is registered for onFieldChange to hear.
        super(bindingComponent, root, 0);
        this.tvCountdown = root.findViewById(R.id.tvCountdown);
        this.ivClose = root.findViewById(R.id.ivClose);
        this.flContainer = root.findViewById(R.id.flContainer);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    @NonNull
    public static HGamesCountdownAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but left detached; addView below joins it
        // to parent when attachToParent is set and parent is non-null.
        View view = inflater.inflate(R.layout.h_games_countdown_ad_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HGamesCountdownAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the dialog's view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HGamesCountdownAdDialogBinding bind(@NonNull View view) {
        return new HGamesCountdownAdDialogBinding(null, view);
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
