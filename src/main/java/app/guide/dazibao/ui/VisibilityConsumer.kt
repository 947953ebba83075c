/*
 * On a visibility callback, starts a jitter animation on the host view, bound to the activity
 * lifecycle, and launches a delayed-dismiss coroutine. Both are stored in the shared refs.
 */
package app.guide.dazibao.ui

import androidx.lifecycle.viewModelScope
import media.model.ActionCallback
import app.view.anim.createJitter
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class VisibilityConsumer<T>(
    val setup: GuideSetupLambda2,
    val observerRef: Ref.ObjectRef<BaseAnimator?>,
    val jobRef: Ref.ObjectRef<Job?>
) : ActionCallback<Boolean> {

    override fun accept(isGuideVisible: Boolean?) {
        val local = setup.host
        val view = local.view
        val lifecycle = local.activity.lifecycle
        observerRef.element = view.createJitter(lifecycle)

        // Launching in the owner's viewModelScope cancels this job when that ViewModel is cleared.
        jobRef.element = setup.host.owner.viewModelScope.launch { GuideDelayDismissCoroutine(this@VisibilityConsumer).dismissAfterDelay() }
    }
}
