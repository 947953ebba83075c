/*
 * Receives animator events and drives a flying view: progress calls the listener and moves the
 * view between its two rectangles, start is forwarded, and end removes the view before notifying.
 */
package app.anim.fly

import ui.animation.lifecycle.controllers.AnimatorEvent
import app.logging.Logger
import core.observe.DataObserver
import support.strings.StringDecryptorUtil

class AnimationStateObserver<T>(
    val state: FlyLambda
) : DataObserver<T> {

    override fun onChanged(data: T?) {
        // The cast fails with an exception when data is null or not an AnimatorEvent, before any
        // branch runs.
        val animState = data as AnimatorEvent
        when {
            animState.isProgress() -> {
                animState.progress?.let {
                    try {
                        state.listener?.update(it.toFloat())
                        FlyAnim.interpolateView(state.flyView, state.fromRect, state.toRect, it.toFloat())
                    } catch (e: Exception) {
                        Logger.getLogger(StringDecryptorUtil.decrypt(byteArrayOf(), 197))
                            .error(StringDecryptorUtil.decrypt(byteArrayOf(), 76) + e.message)
                    }
                }
            }
            animState.isStart() -> {
                state.listener?.onStart(animState.animator)
            }
            animState.isEnd() -> {
                // The view is detached before onEnd, so the listener already sees it removed.
                state.container.removeView(state.flyView)
                state.listener?.onEnd(animState.animator)
            }
        }
    }

}
