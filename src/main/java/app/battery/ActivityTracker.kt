/*
 * Shows a dialog ad when the user returns after more than 20 seconds in the background.
 * onActivityStopped records whether this process lost foreground importance and when;
 * onActivityResumed reads both values, may show the ad, then clears the flag. These two callbacks
 * are the only ones with logic, and componentLazy provides the shared instance.
 */
package app.battery

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.about.util.AppLog
import app.about.util.ProcessCleaner
import app.ad.dialog.DialogAds
import app.framework.core.common.base.global.baseAppComponent
import base.ui.DialogAdPage
import support.text.StringDecoder

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    // 检查是否处于后台
    private var inBackground = false
    /**
     * Time of the stop that set inBackground; it stays 0 until the first such stop.
     */
    private var lastStoppedTimeMillis = 0L

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Later stops while already in the background are skipped, so the first stop's timestamp
        // is kept.
        if (!inBackground) {
            val application = baseAppComponent.application()
            val runningAppProcesses = ProcessCleaner.getActivityManager().runningAppProcesses
            // 本进程处于前台重要性时视为前台
            var foreground = false
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && info.processName == application.applicationInfo.processName
                    ) {
                        foreground = true
                        break
                    }
                }
            }
            // An activity switch inside the app still finds the process at foreground importance,
            // so the flag stays false.
            inBackground = !foreground
            lastStoppedTimeMillis = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.logError(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 237) + inBackground + StringDecoder.decode(byteArrayOf(), 238) + (System.currentTimeMillis() - lastStoppedTimeMillis))
        // Example: a stop at t=0 and a resume at t=25000 ms gives 25000 > 20000, so the ad runs;
        // exactly 20000 does not.
        if (inBackground && System.currentTimeMillis() - lastStoppedTimeMillis > 20000) {
            if (activity is FragmentActivity && activity is DialogAdPage) {
                AppLog.logError(StringDecoder.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 173))
                DialogAds.showDialogAd(activity, StringDecoder.decode(byteArrayOf(), 204), AdStatusConsumer)
            }
        }
        // Cleared on every resume, so the next stop checks foreground state again.
        inBackground = false
    }

    companion object {
        val componentLazy = lazy { ActivityTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 170)
        }
    }

}
