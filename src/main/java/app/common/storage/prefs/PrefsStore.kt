/*
 * Reads and writes booleans in one private preferences file of the application.
 */
package app.common.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.activity.tracker.storage.AppHolder

/** The app's stored settings. */
object PrefsStore {

    private const val PREFS_NAME = "prefs_store"

    /**
     * Looked up on each access, so AppHolder's application must be set before the first read or
     * write.
     */
    private val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        // apply writes to disk in the background, but the new value can be read back at once.
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
}
