/*
 * Throttles work by keeping the last accepted moment on the monotonic elapsed-realtime clock,
 * where a zero mark means nothing has been recorded yet.
 */
package app.nav.core

import android.os.SystemClock
import kotlin.math.abs

class ElapsedTimer {
    @JvmField
    var lastTimeMillis: Long = 0

    /**
     * Rejected calls keep the old mark. With a minimum of 500, a call 300 ms after the mark
     * returns -1, one 800 ms after re-marks and returns 800, and the very first call returns 0.
     */
    fun checkInterval(minimumIntervalMillis: Long): Long {
        val elapsedMillisSinceLast = elapsedMillis()
        if (elapsedMillisSinceLast != -1L && elapsedMillisSinceLast <= minimumIntervalMillis) {
            return -1
        }
        markNow()
        return elapsedMillisSinceLast.coerceAtLeast(0)
    }

    fun markNow(): Long {
        lastTimeMillis = SystemClock.elapsedRealtime()
        return lastTimeMillis
    }

    fun elapsedMillis(): Long {
        return if (lastTimeMillis == 0L) -1 else abs(lastTimeMillis - SystemClock.elapsedRealtime())
    }
}
