package app.feature.toggle.store

/** Whether the promotion feature is switched on in this build. */
object FeatureToggle {

    @Volatile
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
