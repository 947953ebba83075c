/*
 * Keeps the hot widget's clock current by overriding two DefaultImageState hooks: getDelay
 * measures the wait to the next full minute, and awaitResult refreshes the widget through
 * HotWidgetUpdater.update.
 */
package app.widget.hot.worker

import app.ad.tracking.DefaultImageState
import app.fragments.DefaultLogger
import app.text.bytes.ByteStrings
import app.widget.hot.HotWidgetUpdater
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import support.text.StringDecoder

class HotTimeWorker : DefaultImageState() {

    companion object {
        init {
            StringDecoder.decrypt(byteArrayOf(), 74)
        }
    }

    // Milliseconds left until the next full minute
    override fun getDelay(index: Int): Long {
        val cal: Calendar = Calendar.getInstance()
        var second: Int = cal.get(Calendar.SECOND)
        // Clamping keeps the delay between 1 and 60 seconds.
        if (second < 0) {
            second = 0
        } else if (second > 59) {
            second = 59
        }
        // Only whole seconds count: from 12:00:45.700 the delay is 15 s, ending near 12:01:00.700.
        val delaySecond: Int = 60 - second
        DefaultLogger.instance.info(
            ByteStrings.decode(byteArrayOf(), 70),
            ByteStrings.decode(byteArrayOf(), 92) + second + StringDecoder.decrypt(
                byteArrayOf(), 201
            ) + delaySecond
        )
        return delaySecond * 1000L
    }

    override suspend fun awaitResult(): Boolean {
        DefaultLogger.instance.info(
            ByteStrings.decode(byteArrayOf(), 227), StringDecoder.decrypt(byteArrayOf(), 163)
        )
        // The update runs on the IO dispatcher; true is returned regardless.
        withContext(Dispatchers.IO) {
            HotWidgetUpdater.update()
        }
        return true
    }


}
