/*
 * Tests createJitter, an extension on View that starts an animation tied to a lifecycle. The
 * animation runs as soon as it is created, pauses while the activity is stopped, resumes with it
 * and ends when the activity is destroyed.
 */
package app.view.anim

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewAnimatorsTest {

    @Test
    fun jitterRunsWithThePagePausesWhenStoppedAndEndsWithIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val view = View(controller.get())
        controller.get().setContentView(view)

        val jitter = view.createJitter(controller.get().lifecycle)
        // The jitter is already running when it is created on a resumed activity.
        assertTrue(jitter.isRunning())

        controller.pause().stop()
        assertTrue(jitter.animator().isPaused)
        controller.start().resume()
        assertFalse(jitter.animator().isPaused)

        // Destroying the activity ends the animation, which goes further than pausing it.
        controller.pause().stop().destroy()
        assertFalse(jitter.isRunning())
    }
}
