package com.base.lib.common.data.counter

import android.content.Context
import android.content.SharedPreferences
import app.activity.tracker.storage.AppHolder

/**
 * Named counters kept in the app's preferences: each holds a count and the time it was last put.
 */
object CounterStore {

    private const val PREFS_NAME = "counter_store"

    /** A counter's value: its count and the time (ms) it was put. */
    class CounterValue(val count: Int, val time: Long)

    private val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The counter under [key], or null when it was never put. */
    @JvmStatic
    fun get(key: String): CounterValue? {
        val prefs = prefs
        if (!prefs.contains("$key.count")) return null
        return CounterValue(prefs.getInt("$key.count", 0), prefs.getLong("$key.time", 0L))
    }

    /** Puts [count] under [key], stamped with the current time. */
    @JvmStatic
    fun put(key: String, count: Int) {
        prefs.edit()
            .putInt("$key.count", count)
            .putLong("$key.time", System.currentTimeMillis())
            .apply()
    }
}
