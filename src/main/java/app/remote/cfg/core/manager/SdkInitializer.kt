package app.remote.cfg.core.manager

import android.content.Context

/**
 * Starts the SDK's configs once: keeps the start options in [CfgManager] and registers the
 * config's listener there, so that it hears every config result the SDK reports.
 */
object SdkInitializer {

    @Volatile
    var started = false
        private set

    @JvmStatic
    @Synchronized
    fun start(context: Context, config: InitConfig) {
        if (started) return
        started = true
        val manager = CfgManager.getInstance()
        manager.initConfig = config
        config.listener?.let { manager.listeners.add(it) }
    }
}
