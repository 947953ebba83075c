/*
 * Gives static entry points that pass an event name, with or without string parameters, straight
 * to `EventDispatcher`.
 */
package app.storage3

import app.debug.cache.EventDispatcher
import app.logging.Logger
import support.text.StringDecoder

/**
 * Forwards analytics events to [EventDispatcher].
 */
object AnalyticsReporter {

    private val lazyTracker by lazy { Logger.create(StringDecoder.decode(byteArrayOf(),216)) }

    @JvmStatic
    fun track(event: String) {
        EventDispatcher.track(event)
    }

    @JvmStatic
    fun trackWithParams(event: String, params: Map<String, String>) {
        EventDispatcher.dispatchEvent(event, params)
    }
}
