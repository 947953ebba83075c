/*
 * Keeps one list of analytics sinks and sends each event to every sink in it. The report method
 * sends a bare event, and dispatchEvent sends an event with parameters. Every other method just
 * forwards to one of these two, chosen by whether a parameter map is passed.
 */
package app.debug.cache

import app.nav.core.AnalyticsSink
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics front door: hands each event, with or without parameters, to every
 * [AnalyticsSink] that was added.
 */
object EventDispatcher {

    /**
     * The list is copy-on-write, so report and dispatchEvent loop over a fixed snapshot. A sink
     * added during a dispatch causes no error and only receives later events.
     */
    private val listeners = CopyOnWriteArrayList<AnalyticsSink>()

    /** The dispatcher itself, as callers that reach it through `instance` name it. */
    @JvmStatic
    val instance: EventDispatcher get() = this

    @JvmStatic
    fun addListener(listener: AnalyticsSink) {
        // addIfAbsent keeps one entry per sink by equals, so adding the same sink twice does not
        // double its events.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun report(event: String) {
        for (listener in listeners) {
            listener.report(event)
        }
    }

    @JvmStatic
    fun dispatchEvent(event: String, params: Map<String, String>) {
        for (listener in listeners) {
            listener.reportEvent(event, params)
        }
    }

    @JvmStatic
    fun track(event: String) = report(event)

    @JvmStatic
    fun trackEvent(event: String) = report(event)

    @JvmStatic
    fun onEvent(event: String) = report(event)

    @JvmStatic
    fun onEvent(event: String, params: Map<String, String>) = dispatchEvent(event, params)

    @JvmStatic
    fun dispatch(event: String) = report(event)

    @JvmStatic
    fun dispatch(event: String, params: Map<String, String>) = dispatchEvent(event, params)

    @JvmStatic
    fun emit(event: String, params: Map<String, String>) = dispatchEvent(event, params)

    @JvmStatic
    fun report(event: String, params: Map<String, String>) = dispatchEvent(event, params)

    @JvmStatic
    fun record(event: String) = report(event)

    @JvmStatic
    fun logEvent(event: String, params: Map<String, String>) = dispatchEvent(event, params)
}
