/*
 * Gives a LiveData `Observer` base that passes a change to `emit` only when at least 2000 ms have
 * passed since the last emitted one, and logs the rest. `lastEmitTime` is the only state and
 * starts at 0, so the first change always emits.
 */
package app.storage3

import app.lock.forceshow.util.SupportComponentProvider
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlin.math.abs
import androidx.lifecycle.Observer

abstract class ThrottledObserver<T> : Observer<T> {

    var lastEmitTime = 0L

    override fun onChanged(event: T) {
        // `abs` makes a backward clock jump count as elapsed time. For example, after an emit at
        // 10000, a change at 11500 (gap 1500) is logged and one at 12000 emits.
        val gap = abs(System.currentTimeMillis() - lastEmitTime)

        // Changes within two seconds of the last emitted one are only logged
        if (gap >= 2000) {
            emit(event)
            lastEmitTime = System.currentTimeMillis()
        } else {
            SupportComponentProvider.getComponent().log(ArrayStringDecoder.decode(byteArrayOf(),228) + event)
        }
    }

    abstract fun emit(data: T)
}
