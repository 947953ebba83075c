/*
 * Forwards each click to the AdViewInfo's clickListener, which is read at click time, so a
 * listener set later still applies. When no listener is set, the click does nothing.
 */
package app.ad.action.view;

import android.view.View;

import ad.model.AdViewInfo;

public final class AdClickListener implements View.OnClickListener {

    public final AdViewInfo adViewInfo;

    public AdClickListener(AdViewInfo adViewInfo) {
        this.adViewInfo = adViewInfo;
    }

    @Override
    public final void onClick(View view) {
        AdViewInfo adViewInfo = this.adViewInfo;
        View.OnClickListener onClickListener = adViewInfo.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
