package app.ad.action;

import com.vellafen.api.biz.ad.AdActivity;

import app.ad.action.model.AdRequest;
import media.model.ActionCallback;
import o000Oo0O.oo000oO.o00OO0O.o000oOoo;

public final class AdInfoAction implements ActionCallback {

    public final AdActivity.AdParams params;

    public AdInfoAction(AdActivity.AdParams state) {
        this.params = state;
    }

    @Override
    public final void accept(Object o) {
        AdActivity.AdParams state = this.params;
        AdRequest.AdSlot it = (AdRequest.AdSlot) o;
        AdActivity.Companion companion = AdActivity.INSTANCE;
        it.fallbackEntry = new o000oOoo();
        String title = state.title;
        String url = state.url;
        // The extra is only added when both values are present.
        if (title != null && title.length() != 0 && url != null && url.length() != 0) {
            it.putExtra(title, url);
        }
    }
}
