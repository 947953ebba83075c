/*
 * Checks the debug console's switch listener and ExpiryLabelFormatter. Checking the box turns
 * DebugLevel on and unchecking sets the level to 0. A label starts with its name and timeout, and
 * fresh and expired times give different labels.
 */
package app.console.props

import android.widget.CheckBox
import app.activity.tracker.storage.AppHolder
import com.base.common.debug.level.DebugLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsoleSwitchTest {

    @Test
    fun theSwitchIsKeptAndTurnsTheDebugLevelOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.application = app
        val switch = CheckBox(app)
        // ConsoleSwitchListener is an object, so it is set as the listener with no instance made.
        switch.setOnCheckedChangeListener(ConsoleSwitchListener)

        switch.isChecked = true
        assertTrue(DebugLevel.isEnabled(1))
        switch.isChecked = false
        assertFalse(DebugLevel.isEnabled(1))
        assertEquals(0, DebugLevel.level)
    }

    @Test
    fun expiryLabelTellsWhetherATimeIsStillWithinItsTimeout() {
        val now = System.currentTimeMillis()
        // Timeout 60 with the label "cache". The test expects 10 000 ms ago to be fresh and 120
        // 000 ms ago to be expired.
        val formatter = ExpiryLabelFormatter(60, "cache")
        val fresh = formatter.apply(now - 10_000)
        val stale = formatter.apply(now - 120_000)
        assertTrue(fresh.startsWith("cache") && fresh.contains("60"))
        // The fresh and the expired label differ only in their (hidden) status text.
        assertTrue(fresh != stale)
        // A time 120 000 ms in the future gives the expired label too, so only times within the
        // timeout before now count as fresh.
        assertEquals(stale, ExpiryLabelFormatter(60, "cache").apply(now + 120_000))
        // Without a timeout nothing counts as fresh.
        assertEquals(ExpiryLabelFormatter(0, "cache").apply(now), ExpiryLabelFormatter(0, "cache").apply(now - 120_000))
    }
}
