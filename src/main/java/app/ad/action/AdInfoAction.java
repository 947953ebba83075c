/*
 * Prepares an AdSlot from an AdActivity's params by installing a DefaultAdViewFactory as the
 * fallback entry and attaching the title as key with the URL as value.
 */
package app.ad.action;

import com.vellafen.api.biz.ad.AdActivity;

import app.ad.slot.AdSlot;
import media.model.ActionCallback;
import base.widget.factory.DefaultAdViewFactory;

public final class AdInfoAction implements ActionCallback<AdSlot> {

    public final AdActivity.AdParams params;

    public AdInfoAction(AdActivity.AdParams state) {
        this.params = state;
    }

    @Override
    public final void accept(AdSlot o) {
        AdActivity.AdParams state = this.params;
        AdSlot it = o;
        // This runs before the check below, so the fallback is set even when no extra is added.
        it.setFallbackEntry(new DefaultAdViewFactory());
        String title = state.getTitle();
        String url = state.getUrl();
        // The extra is only added when both values are present.
        if (title != null && title.length() != 0 && url != null && url.length() != 0) {
            it.putExtra(title, url);
        }
    }
}
