/*
 * Checks ClockWidget's lifecycle. Its time-change receiver is registered when the widget is built.
 * A broadcast of one of the receiver's actions moves calendarData to a later time. unregister
 * removes the receiver from the application.
 */
package app.clock.date

import android.content.Intent
import app.activity.tracker.storage.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClockWidgetTest {

    @Test
    fun updatesOnTimeChangeBroadcastsUntilUnregistered() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        val widget = ClockWidget()
        // Registration happens in the constructor, with no separate start call.
        assertTrue(widget.registered.get())
        val first = widget.calendarData.value!!.timeInMillis

        // The time-change actions it listens to are hidden strings; a broadcast of one updates the time.
        val action = widget.timeChangeReceiver.let { receiver ->
            shadowOf(app).registeredReceivers.single { it.broadcastReceiver === receiver }.intentFilter.getAction(0)
        }
        // Waits 5 ms so the time after the broadcast is strictly later than first.
        Thread.sleep(5)
        app.sendBroadcast(Intent(action))
        // The receiver runs on the main looper, so it must be idled before calendarData is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(widget.calendarData.value!!.timeInMillis > first)
        // calendarData publishes the widget's own calendar object.
        assertEquals(widget.calendar, widget.calendarData.value)

        widget.unregister()
        assertFalse(widget.registered.get())
        // Checks the receiver has left the application's registry, not just that the flag dropped.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver === widget.timeChangeReceiver })
    }
}
