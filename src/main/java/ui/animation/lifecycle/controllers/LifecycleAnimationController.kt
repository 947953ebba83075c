/*
 * Ties an animation to a LifecycleOwner: the constructor registers an observer that forwards the
 * owner's pause, resume and destroy to the abstract methods, then passes the shared state to the
 * listen callback. Subclasses implement those methods and publish their animation events into
 * state.
 */
package ui.animation.lifecycle.controllers

import android.view.View
import app.base.ktx.addObscureObserver
import app.common.lifecycle.ObscureDefaultLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import core.binding.StateLiveData
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleAnimationController(
    owner: LifecycleOwner,
    listen: (StateLiveData<AnimationState>) -> Unit
) {

    /**
     * Created on first access; the init block reaches it through listen(state), so it exists
     * before any subclass animation can dispatch.
     */
    val state: StateLiveData<AnimationState> by lazy { StateLiveData<AnimationState>() }

    lateinit var owner: LifecycleOwner

    abstract fun pause()

    abstract fun resume()

    abstract fun cancel()

    abstract fun animate(view: View, duration: Long, vararg values: Float)

    init {
        this.owner = owner
        val lifecycle = owner.lifecycle
        // Pauses, resumes and releases the animation together with the owner
        val observer = object : ObscureDefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                resume()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // On destroy the animation is cancelled first, and only then is the observer
                // removed from the lifecycle.
                cancel()
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        }
        lifecycle?.addObscureObserver(observer)
        // Runs last, after the observer is registered, so the callback receives state while the
        // owner is already being observed.
        listen(state)
    }
}
