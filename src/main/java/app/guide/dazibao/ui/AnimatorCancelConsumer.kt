/*
 * Callback that stops whatever animator the shared reference currently holds, ignoring the Boolean
 * it receives.
 */
package app.guide.dazibao.ui

import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import media.model.ActionCallback

class AnimatorCancelConsumer<T>(
    private val animatorRef: Ref.ObjectRef<BaseAnimator?>
) : ActionCallback<Boolean> {
    override fun accept(t: Boolean?) {
        animatorRef.element?.stop()
    }
}
