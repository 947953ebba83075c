/*
 * Wraps one private SharedPreferences file from AppHolder.application, opened lazily on first use,
 * together with a single shared editor. put chooses the editor call by the value's runtime type
 * and commits at once; the typed getters and setters delegate to getString2, getLong2 and put.
 */
package app.activity.tracker.storage

import android.content.Context
import android.content.SharedPreferences
import app.text.bytes.ByteStrings
import support.text.StringDecoder

/**
 * SharedPreferences配置
 */
object Prefs
{
    /**
     * SharedPreferences Lazy
     */
    private val sharedPrefsLazy = lazy {
        AppHolder.application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 253), Context.MODE_PRIVATE)
    }

    /**
     * 编辑器  Lazy
     */
    private val editorLazy = lazy {
        prefs.edit()
    }

    fun <T> put(key: String, value: T) {
        // Values of any other type, such as Double or null, are not stored, though commit still
        // runs.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // commit writes synchronously on the calling thread and returns only when the write
        // finishes.
        editor.commit()
    }

    /**
     * SharedPreferences
     */
    val prefs: SharedPreferences by sharedPrefsLazy

    /**
     * 编辑器
     */
    val editor: SharedPreferences.Editor by editorLazy

    init {
        ByteStrings.decode(byteArrayOf(), 131)
    }

    fun getString2(key: String, default: String = ""): String {
        // Falls back to default when getString returns null.
        return prefs.getString(key, default) ?: default
    }

    fun getLong2(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    fun getString(key: String, default: String = ""): String = getString2(key, default)

    fun getLong(key: String, default: Long): Long = getLong2(key, default)

    fun putString(key: String, value: String) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun putInt(key: String, value: Int) = put(key, value)
}
