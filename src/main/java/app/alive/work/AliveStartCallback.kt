package app.alive.work

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * Starts the stepped keep-alive report at the app's start: [AliveScheduler] queues its first run,
 * and each run queues the next.
 */
class AliveStartCallback : IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        AliveScheduler.scheduleAliveStWork(0)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
