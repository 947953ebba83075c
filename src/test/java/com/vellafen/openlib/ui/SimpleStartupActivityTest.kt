package com.vellafen.openlib.ui

import android.os.Looper
import android.view.View
import app.ad.action.AdRegistry
import app.main.MainActivity
import app.permission.request.ui.PermissionRequester
import app.scaffold.overlay.OverlayFragment
import app.tab.model.WelcomeConfirmFragment
import app.tab.model.WelcomeDialog
import com.android.xpictsouf.tbctssquare.R
import java.time.Duration
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SimpleStartupActivityTest {

    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Opens the gate: its permission step shows the welcome dialog at once. Building the dialog's
     * list reads its entry types, a hidden array that is empty here, so the page stops there.
     */
    private fun open(): ActivityController<SimpleStartupActivity> {
        val controller = Robolectric.buildActivity(SimpleStartupActivity::class.java)
        runCatching { controller.setup() }
        return controller
    }

    private fun welcome(activity: SimpleStartupActivity): WelcomeDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().lastOrNull()

    private fun refuse(activity: SimpleStartupActivity) {
        welcome(activity)!!.binding.cancelButton.performClick()
        runCatching { looper.idle() }
    }

    /** The page that stopped in its welcome dialog comes to the front once the gate has gone on. */
    private fun resume(controller: ActivityController<SimpleStartupActivity>) {
        controller.start().postCreate(null).resume().visible()
    }

    private fun overlayOf(activity: SimpleStartupActivity) = activity.supportFragmentManager.findFragmentById(activity.contentId)

    private fun waitForOverlay(activity: SimpleStartupActivity): Int {
        var seconds = 0
        while (overlayOf(activity) == null && seconds < 30) {
            looper.idleFor(Duration.ofSeconds(1))
            seconds++
        }
        return seconds
    }

    @Test
    fun theStartAsksForPermissionFirstAndGoesOnWithTheAnswer() {
        PermissionRequester.pendingRequestCount = 0
        val controller = open()
        val activity = controller.get()
        val first = welcome(activity)!!
        // The gate waits for the answer. (Agreeing stops in the dialog: its button asks the router
        // for a bridge under a hidden path.)
        looper.idleFor(Duration.ofSeconds(20))
        assertNull(overlayOf(activity))
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // A refusal: PermissionRequester shows the welcome dialog once more.
        refuse(activity)
        assertNotSame(first, welcome(activity))
        // A refusal there shows its note; once that is closed, the gate goes on to the main screen.
        refuse(activity)
        val note = activity.supportFragmentManager.fragments.filterIsInstance<WelcomeConfirmFragment>().single()
        note.requireView().findViewById<View>(R.id.confirmButton)!!.performClick()
        looper.idle()
        resume(controller)
        var seconds = 0
        while (shadowOf(activity).peekNextStartedActivity() == null && seconds < 40) {
            looper.idleFor(Duration.ofSeconds(1))
            seconds++
        }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun gateWaitsForTheSessionThenShowsTheOverlayUntilItsAdFailsOrTimesOutAndOpensTheMainScreen() {
        // Refusals were counted before: one more answers no at once, and the gate goes on.
        PermissionRequester.pendingRequestCount = 1
        val controller = open()
        val activity = controller.get()
        refuse(activity)
        resume(controller)

        val seconds = waitForOverlay(activity)
        // The session completed (after its network wait) and the start-up count's two seconds passed.
        assertTrue(seconds >= 2)
        assertTrue(overlayOf(activity) is OverlayFragment)
        assertNull(shadowOf(activity).nextStartedActivity)

        // No ad status comes: after five seconds the overlay gives up and the main screen opens.
        looper.idleFor(Duration.ofSeconds(5))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A second start: this time the ad status comes, and it failed.
        val secondController = open()
        val second = secondController.get()
        refuse(second)
        resume(secondController)
        waitForOverlay(second)
        assertTrue(overlayOf(second) is OverlayFragment)

        AdRegistry.CpuResult.get().statusLiveData.value = Resource(status = 1)
        looper.idle()

        // The overlay is taken away and the main screen opens at once, without the five seconds.
        assertNull(overlayOf(second))
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }
}
