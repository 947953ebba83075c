/*
 * Reacts to ad status results by writing a log line and, for a shown or clicked ad, dispatching an
 * event under the view model's current detail-state event name. A click also clears the view
 * model's loading flag and hides the activity's progress indicator when the activity supports it.
 * Every other status is logged and then ignored.
 */
package app.feed.adapters

import androidx.fragment.app.FragmentActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.model.AdStatusResult
import app.util.text.codec.bytes.ArrayStringDecoder
import app.debug.cache.EventDispatcher
import app.lock.forceshow.util.SupportComponentProvider
import app.ui.base.SupportedActivity
import support.text.StringDecoder
import media.model.ActionCallback

class ActionConsumer(private val viewModel: PopupScenesViewModel, private val activity: FragmentActivity) :
    ActionCallback<Any> {

    override fun accept(result: Any) {
        // The callback is typed as Any, so this cast is the only check: passing anything other
        // than an AdStatusResult throws ClassCastException before anything is logged.
        val status = result as AdStatusResult<*>
        // Undo the XOR chaining of the label bytes in place
        val labelBytes = byteArrayOf()
        // The loop walks from the highest index down to 1, so each byte is combined with its lower
        // neighbour before that neighbour is itself rewritten. The first byte is then finished on
        // its own with a fixed key.
        var index = 18
        while (index >= 1) {
            labelBytes[index] = (labelBytes[index].toInt() xor labelBytes[index - 1].toInt()).toByte()
            index--
        }
        labelBytes[0] = (73 xor labelBytes[0].toInt()).toByte()
        SupportComponentProvider.createComponent()
            .log("${PopupScenesViewModel.prefix} ${String(labelBytes, Charsets.UTF_8)}$status")

        when (status.status) {
            AdStatus.SHOW_SUCCESS -> EventDispatcher.dispatchEvent(viewModel.detailState().eventName, mapOf(
                StringDecoder.decode(byteArrayOf(), 37) to ArrayStringDecoder.decode(byteArrayOf(), 37)
            ))

            AdStatus.CLICK -> {
                EventDispatcher.dispatchEvent(viewModel.detailState().eventName, mapOf(
                    ArrayStringDecoder.decode(byteArrayOf(), 180) to StringDecoder.decode(byteArrayOf(), 244)))
                // compareAndSet changes the flag only while it is still true, so a repeated click
                // leaves it false without error.
                viewModel.isLoading.compareAndSet(true, false)
                // Only a SupportedActivity exposes setProgressVisible; other FragmentActivity
                // hosts keep their progress display unchanged.
                if (activity is SupportedActivity) {
                    activity.setProgressVisible(false)
                }
            }

            else -> return
        }
    }
}
