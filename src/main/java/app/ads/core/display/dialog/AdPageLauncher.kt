package app.ads.core.display.dialog

import android.content.Context
import ad.model.AdStatusResult
import app.ad.action.AdLoader
import app.ad.slot.AdSlot
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import media.model.ActionCallback

/** Opens the full-screen ad page. */
object AdPageLauncher {

    /**
     * Opens [AdActivity] for the params' placement, as the ad dialog does: with [allowSkip] it opens at
     * once, else only when an ad of the placement is loaded; otherwise the placement is preloaded and the
     * callback gets [AdStatus.ERROR]. The callback gets each status of the page's ad.
     */
    @JvmStatic
    fun launch(context: Context, params: AdActivity.AdParams, allowSkip: Boolean, callback: ActionCallback<AdStatus>) {
        val loader = AdLoader.getInstance()
        if (!allowSkip && !loader.isAdReady(params.adId)) {
            loader.preloadAd(params.adId)
            callback.accept(AdStatus.ERROR)
            return
        }
        AdActivity.startActivity(context, params, StatusForwarder(callback))
    }

    private class StatusForwarder(private val callback: ActionCallback<AdStatus>) :
        ActionCallback<AdStatusResult<AdSlot>> {
        override fun accept(result: AdStatusResult<AdSlot>) {
            callback.accept(result.status)
        }
    }
}
