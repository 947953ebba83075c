/*
 * Resumes the held coroutine continuation with true on each call, ignoring the Int it receives.
 */
package app.scene.runner

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationResumer(
private val continuation: Continuation<Boolean>
) : (Int) -> Unit {
override fun invoke(value: Int) {
continuation.resume(true)
}
}
