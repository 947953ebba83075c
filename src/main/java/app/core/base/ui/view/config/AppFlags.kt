package app.core.base.ui.view.config

import app.activity.tracker.storage.Prefs

/** The app's flags, read from its primary preference store. */
class AppFlags private constructor() {

    /** The value stored under [key] in the primary store, or null when none is stored. */
    fun getFlagFromPrimary(key: String): Any? = Prefs.prefs.all[key]

    companion object {
        @JvmStatic
        val instance: AppFlags by lazy { AppFlags() }
    }
}
