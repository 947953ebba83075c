package ui.animation.lifecycle.controllers

import android.animation.Animator

/**
 * One moment of an animation: its start, a step with the fraction or value reached, or its end.
 */
class AnimatorEvent private constructor(
    private val kind: Int,
    val animator: Animator,
    val progress: Number?
) {
    fun isStart(): Boolean = kind == START
    fun isProgress(): Boolean = kind == PROGRESS
    fun isEnd(): Boolean = kind == END

    companion object {
        private const val START = 0
        private const val PROGRESS = 1
        private const val END = 2

        fun start(animator: Animator) = AnimatorEvent(START, animator, null)
        fun progress(animator: Animator, value: Float) = AnimatorEvent(PROGRESS, animator, value)
        fun end(animator: Animator) = AnimatorEvent(END, animator, null)
    }
}
