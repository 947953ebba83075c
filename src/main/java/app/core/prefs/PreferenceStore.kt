package app.core.prefs

import android.content.Context
import android.content.SharedPreferences
import app.activity.tracker.storage.AppHolder
import io.reactivex.rxjava3.core.Single

/** The app's stored preferences, written through an editor whose writes run when subscribed. */
object PreferenceStore {

    private const val PREFS_NAME = "preference_store"

    private val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun editor(): Editor = Editor()

    class Editor {
        /** Stores [value] under [key]; the result is whether the write was committed. */
        fun putString(key: String, value: String): Single<Boolean> =
            Single.fromCallable { prefs.edit().putString(key, value).commit() }
    }
}
