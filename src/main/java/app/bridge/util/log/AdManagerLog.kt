/*
 * Logs each line at debug priority under the tag the caller gives.
 */
package app.bridge.util.log

import android.util.Log

/** 广告加载过程的调试日志。 */
object AdManagerLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
