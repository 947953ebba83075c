/*
 * Takes a DurationReportingActivity through its lifecycle and checks the shared ActivityTracker
 * and AdsGuard at each step. Creation puts the page in startedActivities and sets a last show time
 * above zero. Resume adds it to resumedActivities and sets resumed to true, and pause reverses
 * both. Stop and destroy reset the show time to 0 and remove the page from startedActivities.
 */
package app.scenes

import app.ads.guard.AdsGuard
import app.scene.container.DurationReportingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.activity.tracker.ActivityTracker

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    // The start (AppLifecycleCallback, named in the manifest) registers both trackers.
    @Test
    fun trackersRecordTheScenePageFromOpenToClose() {
        // the tracker is a singleton: pages that test classes run before this one left open are in it
        ActivityTracker.instance.startedActivities.clear()
        ActivityTracker.instance.resumedActivities.clear()
        ActivityTracker.instance.resumed.value = false
        // Only create runs here, so the checks below see what the tracker records on creation
        // alone.
        val controller = Robolectric.buildActivity(DurationReportingActivity::class.java).create()
        val page = controller.get()
        assertTrue(AdsGuard.lastShowTime.get() > 0)
        assertTrue(ActivityTracker.instance.startedActivities.contains(page))

        controller.start().resume()
        assertTrue(ActivityTracker.instance.resumedActivities.contains(page))
        assertEquals(true, ActivityTracker.instance.resumed.value)
        controller.pause()
        assertFalse(ActivityTracker.instance.resumedActivities.contains(page))
        assertEquals(false, ActivityTracker.instance.resumed.value)

        controller.stop().destroy()
        assertEquals(0L, AdsGuard.lastShowTime.get())
        assertFalse(ActivityTracker.instance.startedActivities.contains(page))
    }
}
