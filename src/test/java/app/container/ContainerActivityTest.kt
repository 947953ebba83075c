/*
 * Checks two activity windows. ContainerActivity started with no fragment route sets a transparent
 * status bar and finishes. FullscreenActivity keeps the fullscreen, hide-navigation and
 * sticky-immersive flags set over what the container applies.
 */
package app.container

import android.graphics.Color
import android.view.View
import app.fullscreen.FullscreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContainerActivityTest {

    @Test
    fun containerWithoutFragmentPathCloses() {
        // No extras name a fragment route, so there is nothing to host: the page closes.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // The status bar colour is set before the page decides to close, so it holds even on a
        // finishing page.
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullscreenHostKeepsItsFullScreenWindowOverTheContainersFlags() {
        val activity = Robolectric.buildActivity(FullscreenActivity::class.java).setup().get()
        val flags = activity.window.decorView.systemUiVisibility
        val fullscreen = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Masks with the three flags, since other system UI flags may be set as well.
        assertEquals(fullscreen, flags and fullscreen)
    }
}
