package app.logging

import app.activity.tracker.storage.LogChannel
import app.ad.action.AdTagProvider
import strings.codec.StringCodec

open class Logger {
    open val tag: String = StringCodec.decode(byteArrayOf(), 43)

    fun info(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 4,
            tag = tag,
            message = "$category,$message",
            throwable = null
        )
    }

    fun debug(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 3,
            tag = LogChannel.tag2,
            message = "$category,$message",
            throwable = null
        )
    }

    fun warn(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 5,
            tag = AdTagProvider.adTag,
            message = "$category,$message",
            throwable = null
        )
    }

    fun error(category: String, message: String, throwable: Throwable? = null) {
        AppLogger.getInstance().log(
            priority = 6,
            tag = tag,
            message = "$category,$message",
            throwable = null
        )
    }
}
