/*
 * Shortcuts that forward a category and message to a Logger's info or error call.
 */
package app.activity.tracker.util.logging

import app.logging.Logger

fun Logger.logInfo(category: String, message: String) {
    info(category, message)
}

fun Logger.logError(category: String, message: String) {
    error(category, message)
}
