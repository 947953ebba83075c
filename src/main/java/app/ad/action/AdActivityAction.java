/*
 * Reacts to ad status results for an AdActivity. Each result is logged, and while the activity is
 * neither finishing nor destroyed it is forwarded to the activity's static pending callback. The
 * screen is then updated according to the status ordinal.
 */
package app.ad.action;

import android.view.View;
import com.vellafen.api.biz.ad.AdActivity;

import app.activity.tracker.storage.LogChannel;
import app.ad.slot.AdSlot;
import ad.model.AdStatusResult;
import app.ad.logging.AdLogger;
import media.model.ActionCallback;
import app.databinding.ActivityAdBinding;
import app.text.bytes.ByteStrings;

public final class AdActivityAction implements ActionCallback<AdStatusResult<AdSlot>> {

    public final AdActivity adActivity;

    public final AdActivity.AdParams params;

    public AdActivityAction(AdActivity adActivity, AdActivity.AdParams state) {
        this.adActivity = adActivity;
        this.params = state;
    }

    @Override
    public final void accept(AdStatusResult<AdSlot> o) {
        final AdActivity adActivity = this.adActivity;
        AdActivity.AdParams state = this.params;
        AdStatusResult it = (AdStatusResult) o;
        AdLogger.log(LogChannel.INSTANCE,
                ByteStrings.decode(new byte[]{}, 25),
                ByteStrings.decode(new byte[]{}, 176) + it,
                null, 4, null);
        // Results that arrive after the activity starts finishing or is destroyed are only logged,
        // so no view or callback is touched on a dead screen.
        if (!adActivity.isFinishing() && !adActivity.isDestroyed()) {
            ActionCallback<AdStatusResult<AdSlot>> actionCallback = AdActivity.pendingCallback;
            if (actionCallback != null) {
                actionCallback.accept(it);
            }
            // Status 3 hides the loading view; statuses 6 and 7 close the screen.
            int i = it.status.ordinal();
            // Ordinals other than 3, 6 and 7 cause nothing beyond the forwarding above.
            if (i != 3) {
                if (i == 6 || i == 7) {
                    // The static callback is cleared before finishing, so later results are no
                    // longer forwarded to it.
                    AdActivity.pendingCallback = null;
                    adActivity.finish();
                }
            } else {
                ((ActivityAdBinding) adActivity.getBinding()).loadingView.setVisibility(View.GONE);
                state.setMuted(true);
            }
        }
    }
}
