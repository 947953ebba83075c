/*
 * Sends lines to the Android system log under one shared tag, at debug, info or warning priority.
 */
package app.base.platform.tools.debug.log

import android.util.Log

/** Writes debug lines to the system log. */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun log(message: String?) {
        // A null message is logged as the text null.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }
}
