/*
 * Writes messages to the Android log under the tag App: log and info at info level, warn at warn
 * level.
 */
package app.log

import android.util.Log

/** The app's plain log. */
object Logger {

    private const val TAG = "App"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}
