package app.feed.adapters

import ad.model.AdStatusResult
import app.ad.action.AdRegistry
import app.ad.slot.AdSlot
import app.popup.scenes.PopupSceneArgs
import com.vellafen.api.biz.ad.AdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import media.model.ActionCallback
import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows a scene's second ad on its own page once the scene has closed; one at a time: [running]
 * stays set from the start until the ad page reports its end.
 */
object PopupAdLoader {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 0)

    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    var job: Job? = null

    suspend fun showAd(adId: String, args: PopupSceneArgs) {
        val activity = AdRegistry.instance.currentActivity()
        if (activity == null) {
            running.set(false)
            return
        }
        withContext(Dispatchers.Main) {
            AdActivity.startActivity(activity, AdActivity.AdParams(adId), ActionCallback<AdStatusResult<AdSlot>> { result ->
                // A click (4), a close (6) or an error (7) ends the ad page
                when (result.status.ordinal) {
                    4, 6, 7 -> running.set(false)
                }
            })
        }
    }
}
