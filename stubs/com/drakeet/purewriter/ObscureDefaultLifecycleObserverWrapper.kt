// Stand-in for drakeet's ObscureDefaultLifecycleObserverWrapper (not served by a registry): hands lifecycle events to the observer.
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.lifecycle.ObscureDefaultLifecycleObserver

/**
 * Hands a lifecycle's events to an [ObscureDefaultLifecycleObserver]. Two wrappers of the same
 * observer are equal, so a new wrapper removes the one that was added.
 */
class ObscureDefaultLifecycleObserverWrapper(
    private val observer: ObscureDefaultLifecycleObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> observer.onCreate(source)
            Lifecycle.Event.ON_START -> observer.onStart(source)
            Lifecycle.Event.ON_RESUME -> observer.onResume(source)
            Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
            Lifecycle.Event.ON_STOP -> observer.onStop(source)
            Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
            else -> {}
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
