/*
 * Keeps at most one pending timeout. startTimer replaces any earlier wait with a main-thread
 * coroutine that calls onTimeout after the delay, and cancelTimer stops it. A non-positive timeout
 * only cancels the old wait and starts none.
 */
package ad.sdk.session.status

import app.ad.action.AdTagProvider
import app.logging.Logger
import support.text.StringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AdTimeoutTimer {
    /**
     * Set by startTimer and cleared only by cancelTimer.
     */
    var job: Job? = null

    fun cancelTimer() {
        // With no job, nothing is logged or cancelled.
        job ?: return

        Logger.info(
            AdTagProvider,
            StringDecoder.decode(byteArrayOf(), 233),
            ArrayStringDecoder.decode(byteArrayOf(), 210)
        )
        job?.cancel()
        job = null
    }

    fun startTimer(timeout: Long) {
        Logger.info(
            AdTagProvider,
            ArrayStringDecoder.decode(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 214) + timeout
        )
        job?.cancel()

        if (timeout <= 0) return

        // Cancelling the job during delay ends the coroutine there. onTimeout therefore runs only
        // for a wait that was never replaced or cancelled.
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(timeout)
            Logger.info(
                AdTagProvider,
                StringDecoder.decode(byteArrayOf(), 81),
                ArrayStringDecoder.decode(byteArrayOf(), 47)
            )
            onTimeout()
        }
    }

    abstract fun onTimeout()

    companion object {
        init {
            // Result unused; decoded once when the class loads.
            StringDecoder.decode(byteArrayOf(), 108)
        }
    }
}
