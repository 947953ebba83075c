package app.lock.forceshow.util

/**
 * Whether the lock-screen scenes are switched on: the flag that [LockStateRegistry] holds.
 */
object SdkFlagReader {

    @JvmStatic
    fun isFlagSet(): Boolean = LockStateRegistry.enabled
}
