package app.common.lifecycle

import androidx.lifecycle.LifecycleOwner

/** The lifecycle callbacks an observer may take; each does nothing unless overridden. */
interface ObscureDefaultLifecycleObserver {
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
}
