/*
 * Saves the time the dazibao guide was last clicked in a private preferences file, through one
 * lazily made instance.
 */
package app.guide.dazibao.data

import android.content.Context
import android.content.SharedPreferences
import app.activity.tracker.storage.AppHolder

/** Keeps when the dazibao guide was last clicked. */
class GuideTimeStore private constructor() {

    /**
     * Fetched from the Application on each use.
     */
    private val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setLastClickTime(time: Long) {
        // apply writes to disk in the background; the new value can be read at once.
        prefs.edit().putLong(KEY_LAST_CLICK, time).apply()
    }

    companion object {
        private const val PREFS_NAME = "dazibao_guide"
        private const val KEY_LAST_CLICK = "last_click_time"

        private val holder by lazy { GuideTimeStore() }

        @JvmStatic
        fun getInstance(): GuideTimeStore = holder
    }
}
