/*
 * Checks that EventDispatcher's report and dispatchEvent calls arrive, in call order, as events in
 * the TJManager instance, with the event's own values kept.
 */
package app.analytics.event

import app.activity.tracker.storage.AppHolder
import app.debug.cache.EventDispatcher
import com.vimedia.tj.TJManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EventReporterTest {

    @Test
    fun theStartPlugsTheGdtReporterInAndEventsReachTheStatisticsSdk() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        val events = TJManager.getInstance().events
        // Clears events from earlier tests, so the list holds only the two sent here.
        events.clear()

        EventDispatcher.report("open")
        EventDispatcher.dispatchEvent("tab", mapOf("name" to "news"))

        // report("open") and dispatchEvent("tab", …) arrive as two entries in that order.
        assertEquals(listOf("open", "tab"), events.map { it.key })
        // The event's own values go in beside the device values.
        assertEquals("news", events[1].value["name"])
    }
}
