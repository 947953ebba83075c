package lib.sdk.startup.core.boot

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.component.ComponentHolder

/**
 * Starts the SDK manager that the start-up installed in ComponentHolder: hands it the activity
 * events it follows (created, resumed, paused) and initialises it with the app's context. It is
 * registered while the base context is attached, when the Application is not yet the app's
 * context, so the init runs as the main thread's next message, after Application.onCreate.
 */
object SdkBootstrap {

    @Volatile
    var registered = false
        private set

    @JvmStatic
    @Synchronized
    fun register(application: Application, context: Context) {
        if (registered) return
        val manager = ComponentHolder.componentProvider.manager ?: return
        registered = true
        Handler(Looper.getMainLooper()).post { manager.init(context) }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                manager.onActivityCreated(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                manager.onActivityResumed(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                manager.onActivityPaused(activity)
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
