package app.common.core.kit.lifecycle.delegate

import android.app.Application
import android.content.Context

/**
 * A part of the app's start that an Application hands its lifecycle to: [attachBaseContext] from
 * its attachBaseContext, [initServices] from its onCreate, [onTerminateApp] from its onTerminate.
 */
abstract class AppDelegate(@JvmField val application: Application) {

    open fun attachBaseContext(base: Context) {
    }

    /** Sets up the services of the delegate. */
    abstract fun initServices()

    open fun onTerminateApp() {
    }
}
