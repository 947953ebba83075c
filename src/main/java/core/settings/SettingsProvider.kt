package core.settings

import app.debug.cache.AppInitializer
import app.sdk.info.SdkInfo

/** The settings the app runs with: the SDK info in use (the start's SDK manager, else the default build's). */
object SettingsProvider {

    @JvmStatic
    val current: SdkInfo
        get() = AppInitializer.config
}
