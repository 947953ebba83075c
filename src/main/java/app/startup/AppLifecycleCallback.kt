/*
 * Registers two activity trackers when the application is created; every other lifecycle hook is a
 * no-op.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.scenes.ActivityTracker
import com.dn.vi.app.base.app.callback.IAppCallback

class AppLifecycleCallback: IAppCallback {

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        // Application dispatches activity events in registration order, so this tracker sees each
        // event before the second one.
        application.registerActivityLifecycleCallbacks(ActivityTracker())
        application.registerActivityLifecycleCallbacks(app.activity.tracker.ActivityTracker.instance.LifecycleCallbacks())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * Returns 2147483646, one below Int's maximum.
     */
    override fun getPriority(): Int = Integer.MAX_VALUE - 1

    override fun isDebugOnly(): Boolean = false
}
