/*
 * Checks that analytics calls reach a log sink. AnalyticsReporter passes each event to
 * EventDispatcher, whose registered EventReporter writes it through AppLogger, but only while the
 * logger is enabled. The sink appends each message to lines, so the tests can read what was logged
 * and in which order.
 */
package app.storage3

import app.debug.cache.EventDispatcher
import app.deviceinfo.EventReporter
import app.logging.AppLogger
import app.logging.LogSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class ReportingTest {

    private val lines = ArrayList<String>()

    private val sink = object : LogSink {
        override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
            lines.add(message)
        }
    }

    @Before
    fun setUp() {
        // AppLogger is a shared singleton, so each test installs this sink and turns logging on,
        // and tearDown removes the sink again.
        AppLogger.getInstance().value = sink
        AppLogger.getInstance().enabled = true
        // The reporter lives in the companion object, so the same listener instance is added
        // before every test.
        EventDispatcher.addListener(reporter)
    }

    @After
    fun tearDown() {
        AppLogger.getInstance().value = null
    }

    @Test
    fun eventsReachTheSinkThroughTheDispatcher() {
        AnalyticsReporter.track("wheel_open")
        AnalyticsReporter.trackWithParams("wheel_spin", mapOf("prize" to "gold"))

        // Each call gives exactly one line. A plain event ends with its name, and an event with
        // parameters contains the map as Kotlin prints it, {prize=gold}.
        assertEquals(2, lines.size)
        assertTrue(lines[0].endsWith("wheel_open"))
        assertTrue(lines[1].contains("wheel_spin"))
        assertTrue(lines[1].contains("{prize=gold}"))
    }

    @Test
    fun aDisabledLoggerDropsTheEvents() {
        AppLogger.getInstance().enabled = false
        AnalyticsReporter.track("wheel_open")
        assertTrue(lines.isEmpty())
    }

    companion object {
        private val reporter = EventReporter()
    }
}
