/*
 * Initialises the AutoSize screen adaptation once, with the application of the environment stored
 * in env beforehand.
 */
package app.base.util.startup.helper

import app.api.core.env.RuntimeEnv
import me.jessyan.autosize.AutoSizeConfig

/** Starts the screen adaptation for the app's environment, once. */
class StartupHelper private constructor() {

    @Volatile
    var env: RuntimeEnv? = null

    @Volatile
    var started = false
        private set

    @Synchronized
    fun start() {
        if (started) return
        val env = checkNotNull(env) { "no environment" }
        AutoSizeConfig.getInstance().init(env.application)
        // Set only after init returns, so a start that threw can be retried; start is
        // synchronized, so two callers cannot both run init.
        started = true
    }

    companion object {
        private val helper by lazy { StartupHelper() }

        @JvmStatic
        fun getInstance(): StartupHelper = helper
    }
}
