/*
 * Singleton activity lifecycle listener that tracks whether an activity is currently resumed and
 * hands each resumed activity to AdRegistry. It also triggers ConfigHelper.loadConfig the first
 * time an ItemMarker activity resumes. The foreground flag is set on resume and cleared on pause,
 * and every other callback does nothing.
 */
package ad.sdk.session

import media.model.ItemMarker
import ad.config.helper.ConfigHelper
import app.ad.action.AdRegistry
import android.app.Activity
import android.app.Application
import android.os.Bundle
import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        val instance by lazy { ActivityTracker() }

        init {
            // decoded once when the class is loaded; the result is unused
            StringDecoder.decode(byteArrayOf(), 108)
        }
    }

    /**
     * Once set, this flag is never cleared, so later ItemMarker resumes in the same process skip
     * loadConfig.
     */
    private var resumedOnce = AtomicBoolean(false)

    /** 应用是否有页面在前台。 */
    val foreground = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        foreground.set(false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        foreground.set(true)
        AdRegistry.instance.setCurrentActivity(activity)
        // runs only for the first resumed ItemMarker activity
        if (!resumedOnce.get() && activity is ItemMarker) {
            resumedOnce.set(true)
            ConfigHelper.loadConfig()
        }
    }
}
