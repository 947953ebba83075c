/*
 * Registers an ObscureDefaultLifecycleObserver by wrapping it in
 * ObscureDefaultLifecycleObserverWrapper, which is what addObserver receives.
 */
package app.base.ktx

import androidx.lifecycle.Lifecycle
import app.common.lifecycle.ObscureDefaultLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Adds [observer] to the lifecycle. */
fun Lifecycle.addObscureObserver(observer: ObscureDefaultLifecycleObserver) {
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}
