/*
 * Logs the status reported for the dialog ad from ActivityTracker and sends a tracking event for
 * two of the statuses.
 */
package app.battery

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.about.util.AppLog
import app.debug.cache.EventDispatcher
import media.model.ActionCallback
import support.text.StringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder

object AdStatusConsumer : ActionCallback<AdStatus?> {
    override fun accept(status: AdStatus?) {
        AppLog.logError(ArrayStringDecoder.decode(byteArrayOf(), 245), ArrayStringDecoder.decode(byteArrayOf(), 114) + status)
        // Matches on the enum ordinal, so reordering AdStatus changes which statuses are tracked;
        // null and any other ordinal do nothing.
        when (status?.ordinal) {
            3 -> {
                EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 161))
            }

            4 -> {
                EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 73))
            }

            else -> {}
        }
    }
}
