/*
 * Logs the current pending count and resumes the waiting coroutine with true once that count is
 * zero or below.
 */
package app.scaffold.overlay

import app.permission.request.ui.PermissionRequester
import app.util.text.codec.bytes.ArrayStringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PendingCountRunnable(
    val pendingCount: AtomicInteger,
    val continuation: Continuation<Boolean>,
) : Runnable {

    override fun run() {
        PermissionRequester.createRequestFragment()
            .debug(ArrayStringDecoder.decode(byteArrayOf(), 235) + pendingCount.get())
        // The count is only read here, so with 2 pending nothing happens and a later run must see
        // it drop.
        if (pendingCount.get() <= 0) {
            continuation.resume(true)
        }
    }
}
