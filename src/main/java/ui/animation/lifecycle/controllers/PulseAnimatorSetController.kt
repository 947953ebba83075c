/*
 * Plays two float ObjectAnimators on one view together inside an AnimatorSet, both repeating
 * forever, with duration and a decelerate interpolator set on the set itself. The base class
 * pauses, resumes or cancels the set as the owner's lifecycle changes, and the listener attached
 * to the set turns its events into AnimationState values on the shared state; cancel clears both
 * the set and the listener.
 */
package ui.animation.lifecycle.controllers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.text.bytes.ByteStrings
import core.binding.StateLiveData
import androidx.lifecycle.LifecycleOwner

class PulseAnimatorSetController(
    owner: LifecycleOwner,
    listen: (StateLiveData<AnimationState>) -> Unit
) : LifecycleAnimationController(owner, listen) {

    private var animatorSet: AnimatorSet? = null

    override fun pause() {
        animatorSet?.pause()
    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun cancel() {
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        // Both animators receive the same values; only the property names produced by
        // ByteStrings.decode differ.
        val firstAnimator = ObjectAnimator.ofFloat(view, ByteStrings.decode(byteArrayOf(), 31), *values)
        val secondAnimator = ObjectAnimator.ofFloat(view, ByteStrings.decode(byteArrayOf(), 221), *values)
        animatorSet?.addListener(listener)
        // A duration set on an AnimatorSet is applied to every child it plays, so this value
        // replaces the children's own durations, and the interpolator below works the same way.
        animatorSet?.duration = duration
        // With INFINITE repeat counts on the children the set has no natural finish, so End is in
        // practice dispatched after the set is cancelled.
        firstAnimator?.repeatCount = ValueAnimator.INFINITE
        firstAnimator?.repeatMode = ValueAnimator.RESTART
        secondAnimator?.repeatCount = ValueAnimator.INFINITE
        secondAnimator?.repeatMode = ValueAnimator.RESTART
        animatorSet?.interpolator = DecelerateInterpolator()
        animatorSet?.play(firstAnimator)?.with(secondAnimator)
        animatorSet?.start()
    }

    // Events are only published while an animator set is attached
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationCancel(animation: Animator) {
            state.dispatch(animatorSet?.let { AnimationState.Cancel() })
        }

        override fun onAnimationRepeat(animation: Animator) {
            state.dispatch(animatorSet?.let { AnimationState.Repeat() })
        }

        override fun onAnimationEnd(animation: Animator) {
            state.dispatch(animatorSet?.let { AnimationState.End(animation) })
        }

        override fun onAnimationStart(animation: Animator) {
            state.dispatch(animatorSet?.let { AnimationState.Start(animation) })
        }
    }
}
