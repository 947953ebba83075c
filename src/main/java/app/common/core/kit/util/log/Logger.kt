package app.common.core.kit.util.log

import android.util.Log

/** The weather library's log: errors and tagged messages go to the system log, under [tag] unless a tag is given. */
object Logger {

    @JvmField
    var tag: String = "weather"

    /** The writer the weather base set up; while none is, messages go straight to the system log. */
    @JvmField
    var impl: LoggerImpl? = null

    @JvmStatic
    fun logInfo(message: String) {
        val writer = impl
        if (writer != null) writer.write(Log.INFO, message) else Log.i(tag, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logException(e: Throwable?, message: String) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun withTag(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(private val tag: String) {

        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
