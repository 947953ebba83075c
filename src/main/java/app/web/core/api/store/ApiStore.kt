package app.web.core.api.store

import app.debug.cache.AppInitializer

/** The values the web pages are opened with. */
object ApiStore {

    /** The channel the app was installed from. */
    @JvmStatic
    fun getChannel(): String = AppInitializer.config.getChannel()
}
