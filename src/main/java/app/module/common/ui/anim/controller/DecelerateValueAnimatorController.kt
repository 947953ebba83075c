/*
 * Runs a float ValueAnimator through the given values on a decelerating curve and turns its
 * progress into AnimationState events on the controller's state. Only the latest animator is held,
 * and pause, resume and cancel act on that one; cancel also drops it.
 */
package app.module.common.ui.anim.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import core.binding.StateLiveData
import ui.animation.lifecycle.controllers.AnimationState
import ui.animation.lifecycle.controllers.LifecycleAnimationController

/** Counts through the values and publishes each value reached; the view only gives the target. */
class DecelerateValueAnimatorController(
    owner: LifecycleOwner,
    listen: (StateLiveData<AnimationState>) -> Unit
) : LifecycleAnimationController(owner, listen) {

    private var animator: ValueAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    /**
     * ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so a cancel dispatches
     * Cancel followed by End before the reference is cleared.
     */
    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    /**
     * Example: values 0f and 100f over 1000 ms send Start, then Update values that climb fast at
     * first and slowly near 100, then End.
     */
    override fun animate(view: View, duration: Long, vararg values: Float) {
        val va = ValueAnimator.ofFloat(*values)
        va.setTarget(view)
        va.duration = duration
        va.interpolator = DecelerateInterpolator()
        va.addUpdateListener { state.dispatch(AnimationState.Update(it.animatedValue as Float)) }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                state.dispatch(AnimationState.Start(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                state.dispatch(AnimationState.End(animation))
            }

            override fun onAnimationCancel(animation: Animator) {
                state.dispatch(AnimationState.Cancel())
            }

            override fun onAnimationRepeat(animation: Animator) {
                state.dispatch(AnimationState.Repeat())
            }
        })
        animator = va
        va.start()
    }
}
