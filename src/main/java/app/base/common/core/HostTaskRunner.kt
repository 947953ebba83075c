package app.base.common.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs tasks on the main thread for a host screen, dropping those that come due after the host
 * is destroyed.
 */
class HostTaskRunner(private val host: LifecycleOwner) {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post {
            if (host.lifecycle.currentState != Lifecycle.State.DESTROYED) task.run()
        }
    }
}
