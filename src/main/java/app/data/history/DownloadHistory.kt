package app.data.history

import android.content.Context
import app.activity.tracker.storage.AppHolder

/** The downloads started, by title: each title keeps the id of its last download. */
object DownloadHistory {

    private const val PREFS_NAME = "download_history"

    private val prefs
        get() = AppHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun save(title: String, downloadId: String) {
        prefs.edit().putString(title, downloadId).apply()
    }

    @JvmStatic
    fun get(title: String): String? = prefs.getString(title, null)
}
