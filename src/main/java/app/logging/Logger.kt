/*
 * Builds log entries and sends them to the AppLogger singleton, with priority 3 for debug, 4 for
 * info, 5 for warn and 6 for error. Two-argument forms join category and message with a comma;
 * one-argument forms pass the message as is. A subclass or create supplies the tag by overriding
 * tag, and the companion's static helpers take the tag per call instead.
 */
package app.logging

import app.activity.tracker.storage.LogChannel
import app.ad.action.AdTagProvider
import strings.codec.StringCodec

open class Logger {
    /**
     * Default tag for loggers that do not override it; info, error and every one-argument method
     * log under it.
     */
    open val tag: String = StringCodec.decode(byteArrayOf(), 43)

    /**
     * For example, info("net", "done") logs the message "net,done" at priority 4 under tag.
     */
    fun info(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 4,
            tag = tag,
            message = "$category,$message",
            throwable = throwable
        )
    }

    /**
     * Unlike info and error, this ignores tag and logs under LogChannel.tag2, so a tag given to
     * create does not apply.
     */
    fun debug(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 3,
            tag = LogChannel.tag2,
            message = "$category,$message",
            throwable = throwable
        )
    }

    /**
     * Logs under AdTagProvider.adTag rather than this logger's tag.
     */
    fun warn(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 5,
            tag = AdTagProvider.adTag,
            message = "$category,$message",
            throwable = throwable
        )
    }

    fun error(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 6,
            tag = tag,
            message = "$category,$message",
            throwable = throwable
        )
    }

    fun info(message: String) {
        AppLogger.getInstance().log(priority = 4, tag = tag, message = message, throwable = null)
    }

    fun debug(message: String) {
        AppLogger.getInstance().log(priority = 3, tag = tag, message = message, throwable = null)
    }

    fun warn(message: String) {
        AppLogger.getInstance().log(priority = 5, tag = tag, message = message, throwable = null)
    }

    fun error(message: String) {
        AppLogger.getInstance().log(priority = 6, tag = tag, message = message, throwable = null)
    }

    /**
     * Same as the one-argument info, at priority 4 under tag.
     */
    fun log(message: String) {
        info(message)
    }

    /** Reports [event] to the app's analytics, as the lock popups' components do. */
    fun onEvent(event: String) {
        app.debug.cache.EventDispatcher.report(event)
    }

    /**
     * Goes through the two-argument debug, so it logs under LogChannel.tag2.
     */
    fun d(category: String, message: String) = debug(category, message)

    /**
     * Goes through the two-argument warn, so it logs under AdTagProvider.adTag.
     */
    fun w(category: String, message: String) = warn(category, message)

    companion object {
        @JvmStatic
        fun create(tag: String): Logger = object : Logger() {
            override val tag: String = tag
        }

        // This and the next two factories are aliases of create and likewise return a new logger
        // each time.
        @JvmStatic
        fun getLogger(tag: String): Logger = create(tag)

        @JvmStatic
        fun get(tag: String): Logger = create(tag)

        @JvmStatic
        fun getInstance(tag: String): Logger = create(tag)

        @JvmStatic
        fun info(logger: Logger, category: String, message: String) {
            logger.info(category, message)
        }

        @JvmStatic
        fun i(logger: Logger, category: String, message: String) {
            logger.info(category, message)
        }

        // Passes level.priority through unchanged and sends the message without a category prefix.
        @JvmStatic
        fun log(level: app.ad.api.common.config.LogLevel, tag: String, message: String) {
            AppLogger.getInstance().log(priority = level.priority, tag = tag, message = message, throwable = null)
        }

        // Unlike the instance methods, these take the tag as an argument instead of from a Logger.
        @JvmStatic
        fun debug(tag: String, category: String, message: String) {
            AppLogger.getInstance().log(priority = 3, tag = tag, message = "$category,$message", throwable = null)
        }

        @JvmStatic
        fun warn(tag: String, category: String, message: String) {
            AppLogger.getInstance().log(priority = 5, tag = tag, message = "$category,$message", throwable = null)
        }
    }
}
