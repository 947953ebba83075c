/*
 * Callback that ignores the Boolean it receives and starts a jitter animation on the target view,
 * bound to the activity lifecycle. It stores that animator in the shared reference, where the
 * cancel callback can stop it, and records a tracking event.
 */
package app.guide.dazibao.ui

import app.debug.cache.EventDispatcher
import app.view.anim.createJitter
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import media.model.ActionCallback
import support.text.StringDecoder

class LifecycleBindConsumer<T>(
    private val owner: GuideSetupLambda,
    private val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : ActionCallback<Boolean> {
    override fun accept(t: Boolean?) {
        animatorRef.element =
            owner.context.view.createJitter(owner.context.activity.lifecycle)
        EventDispatcher.trackEvent(StringDecoder.decode(byteArrayOf(), 1))
    }
}
