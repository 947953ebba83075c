package com.vellafen.openlib.ui

import android.os.Looper
import app.ad.action.AdRegistry
import app.debug.cache.AppInitializer
import app.main.MainActivity
import app.scaffold.overlay.OverlayFragment
import java.time.Duration
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SimpleStartupActivityTest {

    @Test
    fun gateWaitsForTheSessionThenShowsTheOverlayUntilItsAdFailsOrTimesOutAndOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // AdLoadTask ran: the pending start is let go, the session waits.
        assertEquals(true, AppInitializer.readyState.get())

        var seconds = 0
        while (activity.supportFragmentManager.findFragmentById(activity.contentId) == null && seconds < 30) {
            looper.idleFor(Duration.ofSeconds(1))
            seconds++
        }
        // The session completed (after its network wait) and the start-up count's two seconds passed.
        assertTrue(seconds >= 2)
        assertTrue(activity.supportFragmentManager.findFragmentById(activity.contentId) is OverlayFragment)
        assertNull(shadowOf(activity).nextStartedActivity)

        // No ad status comes: after five seconds the overlay gives up and the main screen opens.
        looper.idleFor(Duration.ofSeconds(5))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A second start: this time the ad status comes, and it failed.
        val second = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        seconds = 0
        while (second.supportFragmentManager.findFragmentById(second.contentId) == null && seconds < 30) {
            looper.idleFor(Duration.ofSeconds(1))
            seconds++
        }
        assertTrue(second.supportFragmentManager.findFragmentById(second.contentId) is OverlayFragment)

        AdRegistry.CpuResult.get().statusLiveData.value = Resource(status = 1)
        looper.idle()

        // The overlay is taken away and the main screen opens at once, without the five seconds.
        assertNull(second.supportFragmentManager.findFragmentById(second.contentId))
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }
}
