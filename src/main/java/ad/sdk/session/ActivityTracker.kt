package ad.sdk.session

import media.model.ItemMarker
import ad.sdk.core.session.config.ConfigLoader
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

    private var resumedOnce = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // runs only for the first resumed ItemMarker activity
        if (!resumedOnce.get() && activity is ItemMarker) {
            resumedOnce.set(true)
            ConfigLoader.loadConfig()
        }
    }
}
