package app.cache.expiry

/** Keys of the stored settings. */
object CacheKeys {

    /** Whether the debug console's switch is on. */
    const val consoleSwitchKey = "console_switch"
}
