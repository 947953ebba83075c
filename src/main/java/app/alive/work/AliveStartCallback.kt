package app.alive.work

import android.app.Application
import android.content.Context
import app.analytics.bootstrap.BootstrapObserver
import app.network.api.AppConfigManager
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * Starts the stepped reports at the app's start: [AliveScheduler] queues the keep-alive report's
 * first run, and each run queues the next; [BootstrapObserver] watches the config answers and
 * schedules the tracking switch after each.
 */
class AliveStartCallback : IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        AliveScheduler.scheduleAliveStWork(0)
        AppConfigManager.getInstance().resultEvent.observe(BootstrapObserver)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
