package app.lib.base.core.common.app

import app.activity.tracker.storage.AppHolder

/** The app's resources, read through the Application. */
object AppGlobals {

    @JvmStatic
    fun getString(resId: Int): String = AppHolder.application.getString(resId)
}
