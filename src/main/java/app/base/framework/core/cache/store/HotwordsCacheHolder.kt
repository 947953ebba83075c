/*
 * Keeps fetched hot words in shared preferences, each key as two entries: the text under one
 * prefix and its write time in milliseconds under another. The holder builds a single cache lazily
 * over Prefs.prefs.
 */
package app.base.framework.core.cache.store

import android.content.SharedPreferences
import app.activity.tracker.storage.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The store of fetched hot words, kept with the time they were written. */
object HotwordsCacheHolder {

    val value: HotwordsCache by lazy { HotwordsCache(Prefs.prefs) }
}

class HotwordsCache(private val prefs: SharedPreferences) {

    class Record(val value: String, val updateTime: Long)

    fun read(key: String): Record? {
        val value = prefs.getString(KEY_VALUE + key, null) ?: return null
        /**
         * A stored value with no time entry reads with an update time of 0.
         */
        return Record(value, prefs.getLong(KEY_TIME + key, 0L))
    }

    /**
     * commit writes synchronously, so it runs on the IO dispatcher; its result tells whether both
     * entries reached storage.
     */
    suspend fun write(key: String, value: String): Boolean = withContext(Dispatchers.IO) {
        prefs.edit()
            .putString(KEY_VALUE + key, value)
            .putLong(KEY_TIME + key, System.currentTimeMillis())
            .commit()
    }

    companion object {
        private const val KEY_VALUE = "hotwords.value."
        private const val KEY_TIME = "hotwords.time."
    }
}
