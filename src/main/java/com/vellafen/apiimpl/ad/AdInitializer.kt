/*
 * Runs the ad layer's deferred start-up work in init(). It registers the activity tracker for
 * lifecycle callbacks, puts a new AdLoader into the shared holder, and calls AdsGuard.report. It
 * then registers a DownloadWatcher for download-complete and notification-click broadcasts. When
 * DebugFlags.debug is set, it copies the app's debug setting into two SDK switches.
 */
package com.vellafen.apiimpl.ad

import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import sdk.ad.core.AppSettings
import app.activity.tracker.storage.AppHolder
import app.ad.action.AdLoader
import app.ads.guard.AdsGuard
import ad.sdk.session.ActivityTracker
import sdk.config.build.flags.debug.DebugFlags
import app.startup.base.DeferredInitializer
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.tz.gg.zz.adsmodule.d.DownloadWatcher

class AdInitializer : DeferredInitializer() {
    override fun init() {
        AppHolder.application.registerActivityLifecycleCallbacks(ActivityTracker.instance)

        AdLoader.instance.value = ad.sdk.session.AdLoader()

        AdsGuard.report()

        // The ad module follows the downloads its ads start
        val app = AppHolder.application
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        // Context.RECEIVER_EXPORTED exists only from API 33, so older versions use the
        // two-argument registerReceiver overload.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(DownloadWatcher(app), filter, Context.RECEIVER_EXPORTED)
        } else {
            app.registerReceiver(DownloadWatcher(app), filter)
        }

        // Pass the app's debug setting on to the ad SDK
        if (DebugFlags.debug) {
            // Both SDK switches get 1 or 0 from the same setting, so they stay in step. When
            // DebugFlags.debug is off, neither is called and each keeps its own default.
            val debug = AppSettings.config.instance.isDebugEnabled
            ADNative.setDebug(if (debug) 1 else 0)
            Utils.setDB(if (debug) 1 else 0)
        }
    }
}
