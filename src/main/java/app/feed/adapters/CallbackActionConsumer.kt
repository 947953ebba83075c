/*
 * Logs each ad status result together with a caller-supplied label. It reports shown, clicked,
 * rewarded and closed statuses as events under the view model's current detail-state event name,
 * then passes the bare status on to the wrapped callback. Because it is typed to AdStatusResult,
 * no cast is needed, and statuses that raise no event still reach the callback.
 */
package app.feed.adapters

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.model.AdStatusResult
import app.util.text.codec.bytes.ArrayStringDecoder
import app.debug.cache.EventDispatcher
import app.lock.forceshow.util.SupportComponentProvider
import support.text.StringDecoder
import media.model.ActionCallback

/**
 * Logs ad status results, reports some of them as events and forwards the status to [callback].
 *
 */
class CallbackActionConsumer(
    private val viewModel: PopupScenesViewModel,
    private val label: String,
    private val callback: ActionCallback<AdStatus>
) : ActionCallback<AdStatusResult<*>> {

    override fun accept(result: AdStatusResult<*>) {
        // Undo the XOR chaining of the label bytes in place
        val labelBytes = byteArrayOf()
        // This is the same backward pass used in ActionConsumer, but over a longer label and with
        // a different key for the first byte. The logged line then appends the supplied label,
        // another decoded string and the result.
        var index = 22
        while (index >= 1) {
            labelBytes[index] = (labelBytes[index].toInt() xor labelBytes[index - 1].toInt()).toByte()
            index--
        }
        labelBytes[0] = (38 xor labelBytes[0].toInt()).toByte()
        SupportComponentProvider.createComponent()
            .log("${PopupScenesViewModel.prefix} ${String(labelBytes, Charsets.UTF_8)}$label${ArrayStringDecoder.decode(byteArrayOf(), 226)}$result")
        // The detail state is read again for each event, so the event name follows whatever state
        // is current when the status arrives.
        when (result.status) {
            AdStatus.SHOW_SUCCESS -> EventDispatcher.dispatchEvent(viewModel.detailState().eventName, mapOf(
                StringDecoder.decode(byteArrayOf(), 33) to StringDecoder.decode(byteArrayOf(), 112)
            ))

            AdStatus.CLICK -> EventDispatcher.dispatchEvent(viewModel.detailState().eventName, mapOf(
                StringDecoder.decode(byteArrayOf(), 126) to StringDecoder.decode(byteArrayOf(), 33)))

            AdStatus.REWARD -> EventDispatcher.dispatchEvent(viewModel.detailState().eventName, mapOf(
                StringDecoder.decode(byteArrayOf(), 65) to StringDecoder.decode(byteArrayOf(), 9)
            ))

            AdStatus.CLOSE -> EventDispatcher.dispatchEvent(viewModel.detailState().eventName, mapOf(
                ArrayStringDecoder.decode(byteArrayOf(), 96) to ArrayStringDecoder.decode(byteArrayOf(), 77)
            ))

            else -> {}
        }
        // This call sits after the when, so it runs for every status, whether or not an event was
        // dispatched. It only runs if dispatchEvent returns normally.
        callback.accept(result.status)
    }
}
