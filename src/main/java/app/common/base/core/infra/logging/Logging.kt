package app.common.base.core.infra.logging

import android.util.Log

// Loggers that write to the system log under their tag.
object Logging {

    class Logger(val tag: String) {
        fun log(message: String) {
            Log.i(tag, message)
        }

        fun error(throwable: Throwable, message: String) {
            Log.e(tag, message, throwable)
        }
    }

    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)
}
