package core.ads.sdk

import app.debug.cache.AppInitializer
import common.live.LiveValue

/** The start's ready state as deferred start-up work watches it: true once the start-up gate has passed. */
class StartupReadyState private constructor() {

    val state: LiveValue<Boolean>
        get() = AppInitializer.readyState

    companion object {
        private val item by lazy { StartupReadyState() }

        @JvmStatic
        fun getInstance(): StartupReadyState = item
    }
}
