package app.base.framework.core.report.crash

import app.logging.AppLogger

/**
 * Reports an error that the app caught or crashed on: it goes to the app's log sink, with its
 * stack trace, under the tag given.
 */
object ErrorReporter {

    @JvmStatic
    fun report(error: Throwable, tag: String) {
        AppLogger.getInstance().log(priority = 6, tag = tag, message = error.toString(), throwable = error)
    }
}
