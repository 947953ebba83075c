package app.lock.forceshow.util

/**
 * State of the lock-screen scenes: whether they are switched on.
 */
object LockStateRegistry {

    @JvmStatic
    var enabled: Boolean = true
}
