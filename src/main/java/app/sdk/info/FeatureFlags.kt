package app.sdk.info

/** Answers which features a state flag turns on. */
interface FeatureFlags {

    fun isEnabled(flag: Int): Boolean

    fun isActive(flag: Int): Boolean

    fun isAllowed(flag: Int): Boolean

    fun isVisible(flag: Int): Boolean

    /** A flag set that records no failures reports none. */
    fun isFailed(flag: Int): Boolean = false
}
