package app.api.core.env

import android.app.Application
import android.content.pm.ApplicationInfo
import lib.core.base.runtime.AppCore

/** What the app runs in: its Application and whether the build is debuggable. */
class RuntimeEnv(val application: Application) {

    val debuggable: Boolean
        get() = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    companion object {
        /** The environment of the attached Application. */
        @JvmStatic
        fun get(): RuntimeEnv = RuntimeEnv(checkNotNull(AppCore.getInstance().application) { "Application not attached" })
    }
}
