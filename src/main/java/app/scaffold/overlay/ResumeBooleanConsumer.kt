/*
 * Bridges an ActionCallback to a suspended coroutine by resuming it with the received Boolean.
 */
package app.scaffold.overlay

import media.model.ActionCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeBooleanConsumer(
    val continuation: Continuation<Boolean>,
) : ActionCallback<Boolean> {

    override fun accept(t: Boolean) {
        continuation.resume(t)
    }
}
