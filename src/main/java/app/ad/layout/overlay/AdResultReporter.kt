/*
 * Logs each ad status result through the web-draw callback's logger, then reports two of the
 * statuses to the web draw as a numeric code for this ad type and slot id.
 */
package app.ad.layout.overlay

import android.widget.FrameLayout
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import media.model.ActionCallback
import app.web.WebDrawActivity

class AdResultReporter<T>(
    private val adType: String,
    private val slotId: String,
    private val webDrawCallback: WebDrawActivity.WebDrawCallback,
    frameLayout: FrameLayout
) : ActionCallback<AdStatusResult<AdSlot>> {

    override fun accept(value: AdStatusResult<AdSlot>) {
        val result = value
        val logger = webDrawCallback.getLogger()
        // 逐字节还原日志前缀
        val bytes = byteArrayOf()
        var index = 14
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (226.toByte().toInt() xor bytes[0].toInt()).toByte()
        logger.log("${String(bytes, Charsets.UTF_8)}:$result")
        // Matching is by the enum's ordinal position, so reordering that enum changes which
        // statuses get reported: ordinal 3 sends code 0, ordinal 7 sends code 1, and any other
        // status is only logged.
        when (result.status.ordinal) {
            3 -> webDrawCallback.webDraw
                .returnAdResult(adType, 0, slotId)

            7 -> webDrawCallback.webDraw
                .returnAdResult(adType, 1, slotId)

            else -> {}
        }
    }
}
