package app.scaffold.overlay

import media.model.ActionCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits two seconds, then hands the current value of [input] to [callback]. */
suspend fun CoroutineScope.delayedCallbackCoroutine(
    callback: ActionCallback<Int>,
    input: Ref.IntRef,
) {
    delay(2_000L)
    callback.accept(input.element)
}
