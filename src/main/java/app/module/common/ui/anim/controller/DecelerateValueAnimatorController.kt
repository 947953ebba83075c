package app.module.common.ui.anim.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import core.binding.CardBinding
import ui.animation.lifecycle.controllers.ItemL
import ui.animation.lifecycle.controllers.LifecycleAnimationController

/** Counts through the values and publishes each value reached; the view only gives the target. */
class AdCallbackBase(
    owner: LifecycleOwner,
    listen: (CardBinding<ItemL>) -> Unit
) : LifecycleAnimationController(owner, listen) {

    private var animator: ValueAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        val va = ValueAnimator.ofFloat(*values)
        va.setTarget(view)
        va.duration = duration
        va.interpolator = DecelerateInterpolator()
        va.addUpdateListener { state.dispatch(ItemL.Update(it.animatedValue as Float)) }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                state.dispatch(ItemL.Start(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                state.dispatch(ItemL.Companion(animation))
            }

            override fun onAnimationCancel(animation: Animator) {
                state.dispatch(ItemL.ManagerFactory())
            }

            override fun onAnimationRepeat(animation: Animator) {
                state.dispatch(ItemL.ScenesMapFactory())
            }
        })
        animator = va
        va.start()
    }
}
