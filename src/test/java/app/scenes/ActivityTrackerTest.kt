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
import app.activity.tracker.ActivityTracker as PageTracker

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {

    // The start (AppLifecycleCallback, named in the manifest) registers both trackers.
    @Test
    fun trackersRecordTheScenePageFromOpenToClose() {
        // the tracker is a singleton: pages that test classes run before this one left open are in it
        PageTracker.instance.startedActivities.clear()
        PageTracker.instance.resumedActivities.clear()
        val controller = Robolectric.buildActivity(DurationReportingActivity::class.java).create()
        val page = controller.get()
        assertTrue(AdsGuard.lastShowTime.get() > 0)
        assertTrue(PageTracker.instance.startedActivities.contains(page))

        controller.start().resume()
        assertTrue(PageTracker.instance.resumedActivities.contains(page))
        controller.pause()
        assertFalse(PageTracker.instance.resumedActivities.contains(page))
        assertEquals(false, PageTracker.instance.resumed.value)

        controller.stop().destroy()
        assertEquals(0L, AdsGuard.lastShowTime.get())
        assertFalse(PageTracker.instance.startedActivities.contains(page))
    }
}
