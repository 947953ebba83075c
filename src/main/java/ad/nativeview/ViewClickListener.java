/*
 * Forwards a view click to the held AdEventLogger by calling its onClick with null; a null logger
 * turns the click into a no-op.
 */
package ad.nativeview;

import ad.sdk.session.status.AdEventLogger;

import android.view.View;

/**
 * 仅点击事件监听器
 */
public final class ViewClickListener implements View.OnClickListener {

    public final AdEventLogger target;

    public ViewClickListener(AdEventLogger target) {
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        AdEventLogger target = this.target;
        int state = NativeAdSupport.state;
        if (target != null) {
            target.onClick(null);
        }
    }

}
