/*
 * Turns an ActionCallback into a coroutine resume: accept hands the received Resource to the
 * stored continuation as a success.
 */
package app.news.baidu

import app.transition.SessionInfo
import media.model.ActionCallback
import media.model.Resource
import kotlin.coroutines.Continuation

class ContinuationCallback<T>(private val continuation: Continuation<Resource<List<SessionInfo>>>) :
    ActionCallback<Resource<List<SessionInfo>>> {

    override fun accept(value: Resource<List<SessionInfo>>) {
        // accept should fire at most once, because a suspendCoroutine continuation throws
        // IllegalStateException when it is resumed twice.
        continuation.resumeWith(Result.success(value as Resource<List<SessionInfo>>))
    }
}
