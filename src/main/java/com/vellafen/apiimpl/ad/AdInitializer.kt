package com.vellafen.apiimpl.ad

import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import sdk.ad.core.AppSettings
import app.activity.tracker.storage.AppHolder
import sdk.ad.core.support.loader.AdLoader
import ad.sdk.session.ActivityTracker
import sdk.ad.session.tracker.DefaultAdLoadListener
import sdk.config.build.flags.debug.DebugFlags
import x.iw.h.Dexc

class AdInitializer : Dexc() {
    override fun init() {
        AppHolder.application.registerActivityLifecycleCallbacks(ActivityTracker.instance)

        AdLoader.instance.listener = DefaultAdLoadListener()

        // Pass the app's debug setting on to the ad SDK
        if (DebugFlags.debug) {
            val debug = AppSettings.config.instance.isDebugEnabled
            ADNative.setDebug(if (debug) 1 else 0)
            Utils.setDB(if (debug) 1 else 0)
        }
    }
}
