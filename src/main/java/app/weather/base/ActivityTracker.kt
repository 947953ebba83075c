/*
 * Tracks the app's live activities through the platform lifecycle callbacks, once registered with
 * an Application, and uses them for two jobs. A count of started-but-not-stopped activities sets a
 * background flag when it drops to zero, and the next resume clears it. Each created activity is
 * kept in a weak-keyed map until destroyed. finishActivities walks that map to close activities,
 * sparing some ad SDK pages unless forced.
 */
package app.weather.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import support.strings.StringDecryptorUtil
import support.text.StringDecoder
import app.common.core.kit.util.log.Logger
import app.device.info.util.DeviceUtil

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. Example: A starts (1), B starts (2), A stops (1), B stops
     * (0), so the app is marked as in the background.
     */
    private var startedCount = 0
    private var inBackground = false
    /**
     * Weak keys keep this map from holding activities in memory on its own; onActivityDestroyed
     * also removes entries explicitly.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    private val deviceProfile by lazy { DeviceUtil.createProfile() }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every accessor below returns this single
         * instance.
         */
        val instance: ActivityTracker by lazy { ActivityTracker() }

        /** The same tracker, under the name the ad pages use. */
        val HOLDER: ActivityTracker
            get() = instance

        /**
         * Lets Java callers use sharedInstance() for the same singleton.
         */
        @JvmName("sharedInstance")
        fun getInstance(): ActivityTracker = instance

        init {
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityNames[activity] = activity::class.java.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!inBackground && startedCount == 0) {
            inBackground = true
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    fun finishActivities(force: Boolean) {
        // The key set is a live view of the map, so the logged size is the current number of
        // tracked activities.
        val snapshot = activityNames.keys
        Logger.withTag(StringDecoder.decode(byteArrayOf(), 6))
            .debug(StringDecryptorUtil.decrypt(byteArrayOf(), 42) + snapshot.size)
        if (snapshot.isEmpty()) return
        // The loop runs over a copied list so that changes to the map while activities finish
        // can't disturb iteration.
        snapshot.toList().forEach { activity ->
            // Unless forced, ad SDK activities are only finished when they run outside the app
            val shouldFinish = if (force) {
                true
            } else {
                // Example with force false: a plain activity is finished, an IBase activity that
                // is also IOutApp is finished, and an IBase activity without IOutApp stays open.
                activity !is IBase || activity is IOutApp
            }
            if (shouldFinish) {
                Logger.withTag(StringDecoder.decode(byteArrayOf(), 77))
                    .info(StringDecryptorUtil.decrypt(byteArrayOf(), 105) + activity::class.java.name)
                activity.finish()
                // Zero animation resources suppress the exit transition.
                activity.overridePendingTransition(0, 0)
            }
        }
        if (DeviceUtil.needsFinishDelay()) {
            Logger.withTag(StringDecryptorUtil.decrypt(byteArrayOf(), 74))
                .debug(StringDecryptorUtil.decrypt(byteArrayOf(), 207))
            try {
                // Blocks the calling thread for half a second on devices that need it; an
                // interrupt just ends the wait early.
                Thread.sleep(500L)
            } catch (e: InterruptedException) {
            }
        }
    }
}
