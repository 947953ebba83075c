/*
 * Dispatches an event with a one-entry parameter map, then resumes the waiting coroutine with the
 * received Boolean.
 */
package app.scaffold.overlay

import media.model.ActionCallback
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import o000Oo0O.oO0OooOO.o0o000oO

class LogAndResumeConsumer(
    val continuation: Continuation<Boolean>,
) : ActionCallback<Boolean> {

    override fun accept(t: Boolean) {
        EventDispatcher.dispatchEvent(
            o0o000oO.oOOOO00O(byteArrayOf(), 112),
            mapOf(ArrayStringDecoder.decode(byteArrayOf(), 57) to o0o000oO.oOOOO00O(byteArrayOf(), 26)))
        // A continuation resumes once; a second accept would throw IllegalStateException.
        continuation.resume(t)
    }
}
