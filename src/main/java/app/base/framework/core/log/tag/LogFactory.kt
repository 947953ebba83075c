package app.base.framework.core.log.tag

import app.logging.Logger

/** Loggers for one source of log lines, under their own tag. */
object LogFactory {

    fun create(tag: String): HotwordSource = HotwordSource(Logger.create(tag))

    class HotwordSource(private val logger: Logger) {

        fun message(message: String) {
            logger.info(logger.tag, message)
        }

        fun error(throwable: Throwable, message: String) {
            logger.error(message, throwable.toString(), throwable)
        }
    }
}
