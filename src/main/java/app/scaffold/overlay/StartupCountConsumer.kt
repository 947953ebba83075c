/*
 * Logs the startup step's feed fragment description together with the received Int, then resumes
 * the waiting coroutine so startup continues.
 */
package app.scaffold.overlay

import media.model.ActionCallback
import app.permission.request.ui.PermissionRequester
import app.util.text.codec.bytes.ArrayStringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StartupCountConsumer(
    val activityHolder: SimpleStartupActivity.StartupStep,
    val continuation: Continuation<Boolean>,
) : ActionCallback<Int> {

    override fun accept(t: Int) {
        PermissionRequester.createRequestFragment()
            .info(
                ArrayStringDecoder.decode(byteArrayOf(), 202) +
                    activityHolder.feedFragment.describe() +
                    ArrayStringDecoder.decode(byteArrayOf(), 163) + t)
        // Always true: the Int is only logged, so a count of 0 or 5 continues the flow alike.
        continuation.resume(true)
    }
}
