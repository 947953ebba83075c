package app.lock.forceshow.util

import app.nav.core.CompletionListener
import com.tz.scenes.ScenesWatcher

/**
 * State of the lock-screen scenes: whether they are switched on.
 */
object LockStateRegistry {

    @JvmStatic
    var enabled: Boolean = true

    /** The scenes' watcher, made when the scenes' provider first hands it on. */
    @JvmStatic
    val watcher: Lazy<CompletionListener> = lazy { ScenesWatcher() }
}
