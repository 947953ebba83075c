package app.core.common.util.log.output

import app.logging.AppLogger

/** Tagged log lines, written through the app's log ([AppLogger]). */
object Logger {

    /** The log under one tag. */
    class Printer(val tag: String) {

        fun print(message: String) {
            AppLogger.getInstance().log(4, tag, message, null)
        }

        fun info(message: String) {
            AppLogger.getInstance().log(4, tag, message, null)
        }

        fun debug(message: String) {
            AppLogger.getInstance().log(3, tag, message, null)
        }
    }

    @JvmStatic
    fun tag(tag: String): Printer = Printer(tag)
}
