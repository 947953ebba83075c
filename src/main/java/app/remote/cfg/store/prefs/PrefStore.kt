/*
 * Reads and writes strings in a private SharedPreferences file of the application attached to
 * AppCore.
 */
package app.remote.cfg.store.prefs

import android.content.Context
import lib.core.base.runtime.AppCore

/** The SDK config's own preferences. */
object PrefStore {

    private const val NAME = "sdk_cfg"

    /**
     * Throws IllegalStateException if called before the application is attached.
     */
    private fun prefs() = checkNotNull(AppCore.getInstance().application) { "Application not attached" }
        .getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(key: String, value: String) {
        // apply() writes to disk in the background, without waiting.
        prefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, def: String): String = prefs().getString(key, def) ?: def
}
