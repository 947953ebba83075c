package ui.animation.lifecycle.controllers

import android.animation.Animator

/** A state that a [LifecycleAnimationController] publishes. */
sealed class AnimationState {
    /** The animation started. */
    class Start(val animator: Animator) : AnimationState()

    /** The animation reached [value]. */
    class Update(val value: Float) : AnimationState()

    /** The animation ended. */
    class End(val animator: Animator) : AnimationState()

    /** The animation was cancelled. */
    class Cancel : AnimationState()

    /** The animation repeats. */
    class Repeat : AnimationState()
}
