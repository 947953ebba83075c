package app.sdk.core

import app.api.core.env.RuntimeEnv
import common.live.LiveValue

/** The SDK side's state of the app: its environment and whether screen adaptation is applied. */
class AppState private constructor() {

    @Volatile
    var env: RuntimeEnv? = null

    val adaptApplied = LiveValue<Boolean>()

    companion object {
        private val state by lazy { AppState() }

        @JvmStatic
        fun getInstance(): AppState = state
    }
}
