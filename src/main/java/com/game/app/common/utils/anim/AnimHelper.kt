/*
 * Runs one animation at a time on a view for a screen. Each subclass builds the animator, start
 * configures and runs it, and the owner's lifecycle pauses, resumes and, on destroy, cancels and
 * drops it. Every update, start and end is posted to state, which the constructor hands to listen
 * once so the caller can observe it.
 */
package com.game.app.common.utils.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ui.animation.lifecycle.controllers.AnimatorEvent

/**
 * Runs one kind of animation on a view for a screen, pausing, resuming and stopping with it, and
 * publishes each start, step and end as an [AnimatorEvent] to the stream that [listen] gets.
 */
abstract class AnimHelper(owner: LifecycleOwner, listen: (MutableLiveData<*>) -> Unit) {

    /**
     * Declared before init, so it is already set when listen receives it. Values are posted with
     * setValue, so start must run on the main thread.
     */
    val state = MutableLiveData<AnimatorEvent>()
    private var animator: ValueAnimator? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> animator?.pause()
                Lifecycle.Event.ON_RESUME -> animator?.resume()
                Lifecycle.Event.ON_DESTROY -> {
                    // Cancel fires the end listener once more, posting an end event to state.
                    animator?.cancel()
                    animator = null
                }
                else -> {}
            }
        })
        listen(state)
    }

    /** The animator that moves [view] through [values]. */
    protected abstract fun create(view: View, vararg values: Float): ValueAnimator

    fun start(view: View, duration: Long, vararg values: Float) {
        // Only one animator runs per helper, and cancelling the old one posts its end event before
        // the new one starts.
        animator?.cancel()
        animator = create(view, *values).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            // Every animator built by create animates floats, so animatedValue is a Float here.
            addUpdateListener { state.value = AnimatorEvent.progress(it, it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    state.value = AnimatorEvent.start(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    state.value = AnimatorEvent.end(animation)
                }
            })
            start()
        }
    }
}

/** Turns the view. */
class RotationAnimHelper(owner: LifecycleOwner, listen: (MutableLiveData<*>) -> Unit) : AnimHelper(owner, listen) {
    override fun create(view: View, vararg values: Float): ValueAnimator =
        ObjectAnimator.ofFloat(view, View.ROTATION, *values)
}

/** Moves the view sideways. */
class TranslationAnimHelper(owner: LifecycleOwner, listen: (MutableLiveData<*>) -> Unit) : AnimHelper(owner, listen) {
    override fun create(view: View, vararg values: Float): ValueAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, *values)
}

/** Grows or shrinks the view. */
class ScaleAnimHelper(owner: LifecycleOwner, listen: (MutableLiveData<*>) -> Unit) : AnimHelper(owner, listen) {
    /**
     * This is a plain value animator, so the update listener applies the value to both axes
     * itself; animating from 1f to 1.2f grows the view by a fifth.
     */
    override fun create(view: View, vararg values: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(*values)
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
        return animator
    }
}

/** Counts through the values; the view only gives the animation its target. */
class ValueAnimHelper(owner: LifecycleOwner, listen: (MutableLiveData<*>) -> Unit) : AnimHelper(owner, listen) {
    /**
     * setTarget gives the animator no property to change, so its values show only in the events on
     * state.
     */
    override fun create(view: View, vararg values: Float): ValueAnimator =
        ValueAnimator.ofFloat(*values).apply { setTarget(view) }
}
