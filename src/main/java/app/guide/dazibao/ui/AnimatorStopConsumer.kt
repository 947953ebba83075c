/*
 * Callback that ignores the Boolean it receives and stops the animator and cancels the coroutine
 * job held in the two shared references.
 */
package app.guide.dazibao.ui

import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import media.model.ActionCallback

class AnimatorStopConsumer<T>(
    private val animatorRef: Ref.ObjectRef<BaseAnimator?>,
    private val taskRef: Ref.ObjectRef<Job?>
) : ActionCallback<Boolean> {
    override fun accept(t: Boolean?) {
        animatorRef.element?.stop()
        taskRef.element?.cancel()
    }

}
