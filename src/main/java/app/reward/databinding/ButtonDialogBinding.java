/*
 * Looks up the eight views of the award dialog by id once, in the constructor, and keeps them as
 * final fields for the dialog code to fill and wire up. Both inflate overloads create the layout
 * and pass it to bind, which is also the entry point for a view inflated elsewhere. All three
 * reach the same constructor. With no variables or observed fields, the binding hooks have nothing
 * to do.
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

/** Binding of R.layout.h_games_reward_dialog: the award dialog with its confirm button and ad space. */
public class ButtonDialogBinding extends ViewDataBinding {

    @NonNull
    public final MySelfGoldView goldView;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final FrameLayout adContainer;

    public ButtonDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // There are no observable fields, hence the count of 0.
        super(bindingComponent, root, 0);
        this.goldView = root.findViewById(R.id.goldView);
        this.goldText = root.findViewById(R.id.goldText);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    @NonNull
    public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the view is attached by hand below when
        // attachToParent is true and parent exists.
        View view = inflater.inflate(R.layout.h_games_reward_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonDialogBinding bind(@NonNull View view) {
        // The view must contain the layout's views, since each field is found by searching the
        // view and its descendants.
        return new ButtonDialogBinding(null, view);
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
        // Returns false for every id, as the layout declares no variables.
        return false;
    }
}
