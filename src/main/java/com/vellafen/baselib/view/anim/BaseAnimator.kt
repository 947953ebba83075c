package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An animation of one view that lives with a lifecycle: it pauses while the owner is stopped and
 * ends when the owner is destroyed. With [repeat] set it runs until stopped.
 */
abstract class BaseAnimator(val lifecycle: Lifecycle, val view: View) : DefaultLifecycleObserver {

    val repeat = AtomicBoolean(false)

    val controller = Controller()

    private var current: Animator? = null

    private var stopped = false

    abstract fun createAnimator(): Animator

    fun animator(): Animator = current ?: createAnimator().also { current = it }

    fun isRunning(): Boolean = current?.isStarted == true

    fun stop() {
        stopped = true
        current?.cancel()
        lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        current?.takeIf { it.isPaused }?.resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        current?.takeIf { it.isStarted }?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
    }

    /** Joins an animator to its lifecycle and starts it. */
    class Controller {

        fun prepare(target: BaseAnimator) {
            target.lifecycle.addObserver(target)
            val animator = target.animator()
            if (target.repeat.get() && animator is ValueAnimator) {
                animator.repeatCount = ValueAnimator.INFINITE
            }
        }

        fun start(target: BaseAnimator) {
            if (!target.stopped && target.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                target.animator().start()
            }
        }
    }
}
