package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A start-up callback of the Application: AppBase runs every registered callback, highest
 * priority first, in attachBaseContext, onCreate, onTerminate, onLowMemory and onTrimMemory.
 *
 * Callbacks give their priority either as [priority] or as [getPriority]; both name the same value.
 */
interface IAppCallback {

    fun attachBaseContext(application: Application, context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)

    /** Higher runs first. */
    fun priority(): Int = getPriority()

    fun getPriority(): Int = 0

    /** onCreate runs off the main thread. */
    fun isAsync(): Boolean = false

    /** Runs only in a debuggable build. */
    fun isDebugOnly(): Boolean = false
}
