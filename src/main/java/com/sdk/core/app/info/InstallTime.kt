package com.sdk.core.app.info

import app.activity.tracker.storage.AppHolder

/** The time (ms) the app was first installed, read from the package manager. */
class InstallTime private constructor(private val time: Long) {

    fun value(): Any = time

    companion object {
        @JvmStatic
        fun get(): InstallTime {
            val context = AppHolder.application
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return InstallTime(info.firstInstallTime)
        }
    }
}
