/*
 * Holds direct references to the award dialog's views so callers fill them in code. It declares no
 * binding variables, so the data binding hooks below do nothing. inflate always ends in bind,
 * which calls the constructor.
 */
package app.common.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.h_games_award_dialog: the award dialog: the balance, the award, the video that multiplies it. */
public class HGamesAwardDialogBinding extends ViewDataBinding {

    @NonNull
    public final CountDownCloseView closeView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView awardTv;

    @NonNull
    public final TextView rewardTv;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final ImageView receiveIv;

    @NonNull
    public final TextView actionTv;

    @NonNull
    public final FrameLayout adContainer;

    public HGamesAwardDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is found by id once, here. The NonNull marks hold only while the layout keeps
        // every one of these ids.
        this.closeView = root.findViewById(R.id.closeView);
        this.amountTv = root.findViewById(R.id.amountTv);
        this.awardTv = root.findViewById(R.id.awardTv);
        this.rewardTv = root.findViewById(R.id.rewardTv);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.receiveIv = root.findViewById(R.id.receiveIv);
        this.actionTv = root.findViewById(R.id.actionTv);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    @NonNull
    public static HGamesAwardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout parameters, and the inflater never attaches the
        // view. The view is added by hand only when asked and a parent exists, so the returned
        // binding always wraps the layout root.
        View view = inflater.inflate(R.layout.h_games_award_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HGamesAwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HGamesAwardDialogBinding bind(@NonNull View view) {
        return new HGamesAwardDialogBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since executeBindings has no work to do.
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
        // Returns false for every id, because there is no variable to take.
        return false;
    }
}
