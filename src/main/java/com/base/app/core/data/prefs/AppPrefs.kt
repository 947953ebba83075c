/*
 * Reads and writes long and int values in the private "app_prefs" preferences file, opened through
 * the application context on each call.
 */
package com.base.app.core.data.prefs

import android.content.Context
import android.content.SharedPreferences
import app.activity.tracker.storage.AppHolder

/** The app's own preferences. */
object AppPrefs {

    private const val PREFS_NAME = "app_prefs"

    @JvmStatic
    fun getPrefs(): SharedPreferences =
        AppHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = getPrefs().getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        // apply changes the in-memory values at once and writes them to disk in the background.
        getPrefs().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        getPrefs().edit().putInt(key, value).apply()
    }
}
