/*
 * Runs one float ObjectAnimator on a view with an accelerate-decelerate curve and turns its start,
 * repeat, end and cancel events into AnimationState values on the inherited state. Callers start a
 * run with animate, and the base class calls pause, resume and cancel as the owner's lifecycle
 * changes; the animator and listener fields are shared by these paths, and cancel clears both.
 */
package ui.animation.lifecycle.controllers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.text.bytes.ByteStrings
import core.binding.StateLiveData
import androidx.lifecycle.LifecycleOwner

class AccelerateFloatAnimatorController(
    owner: LifecycleOwner,
    listen: (StateLiveData<AnimationState>) -> Unit
) : LifecycleAnimationController(owner, listen) {

    private var animator: ObjectAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        // Cancelling while animator is still set lets the listener publish Cancel and then End
        // before the field is cleared below.
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        // Each call builds a new animator and overwrites the field; the animated property name
        // comes from the ByteStrings.decode call.
        animator = ObjectAnimator.ofFloat(view, ByteStrings.decode(byteArrayOf(), 120), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    // Events are only published while an animator is attached
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationCancel(animation: Animator) {
            // When animator is null, let yields null and dispatch is given null instead of a
            // state.
            state.dispatch(animator?.let { AnimationState.Cancel() })
        }

        override fun onAnimationRepeat(animation: Animator) {
            state.dispatch(animator?.let { AnimationState.Repeat() })
        }

        override fun onAnimationEnd(animation: Animator) {
            animator?.removeListener(this)
            state.dispatch(animator?.let { AnimationState.End(animation) })
        }

        override fun onAnimationStart(animation: Animator) {
            state.dispatch(animator?.let { AnimationState.Start(animation) })
        }
    }
}
