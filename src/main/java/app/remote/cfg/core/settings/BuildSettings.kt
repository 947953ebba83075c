package app.remote.cfg.core.settings

/** Settings of this build: whether the buy channel is asked of the SDK. */
class BuildSettings private constructor() {

    @Volatile
    var matchBuyChannel = true

    companion object {
        private val settings by lazy { BuildSettings() }

        @JvmStatic
        fun getInstance(): BuildSettings = settings
    }
}
