package ui.animation.lifecycle.controllers

import android.animation.Animator

/** A state that a [LifecycleAnimationController] publishes. */
sealed class ItemL {
    /** The animation started. */
    class Start(val animator: Animator) : ItemL()

    /** The animation reached [value]. */
    class Update(val value: Float) : ItemL()

    /** The animation ended. */
    class Companion(val animator: Animator) : ItemL()

    /** The animation was cancelled. */
    class ManagerFactory : ItemL()

    /** The animation repeats. */
    class ScenesMapFactory : ItemL()
}
