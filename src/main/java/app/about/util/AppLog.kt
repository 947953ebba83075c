/*
 * Wraps one shared logger and writes each info or error message as the tag, a space, then the
 * message.
 */
package app.about.util

import app.logging.Logger
import support.text.StringDecoder

object AppLog {
    val logger = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 139))

    fun logInfo(tag: String, msg: String) {
        logger.info("$tag $msg")
    }

    fun logError(tag: String, msg: String) {
        logger.error("$tag $msg")
    }
}
