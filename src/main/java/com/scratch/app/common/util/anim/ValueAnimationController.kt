package com.scratch.app.common.util.anim

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.wallet.state.WalletState

/**
 * Counts the wallet balance shown on a screen from its old value up to its new one, pausing,
 * resuming and stopping with the screen. [listen] gets the stream of balances to show.
 */
class ValueAnimationController(owner: LifecycleOwner, listen: (LiveData<WalletState>) -> Unit) {

    private val state = MutableLiveData<WalletState>()
    private var animator: ValueAnimator? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> animator?.pause()
                Lifecycle.Event.ON_RESUME -> animator?.resume()
                Lifecycle.Event.ON_DESTROY -> {
                    animator?.cancel()
                    animator = null
                }
                else -> {}
            }
        })
        listen(state)
    }

    /** Counts from [from] to [to] over [duration] ms while [view] is the one being animated. */
    fun startFly(view: View, duration: Long, from: Float, to: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            setTarget(view)
            addUpdateListener { state.value = WalletState(true, (it.animatedValue as Float).toString()) }
            start()
        }
    }
}
