/*
 * Attaches the guide overlays of DazibaoGuideViewModel to a real Button in a Robolectric activity
 * and checks them through the window's decor view. setUp lays the button out at a known place and
 * counts its clicks. GuideAttachLambda shows a guide with its own button and close control.
 * GuideAttachAction shows one that leaves after a timeout or a tap. Both pass a tap on the target
 * through as a click, and the looper is idled after each attach before the overlay is looked up.
 */
package app.guide

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.activity.tracker.storage.AppHolder
import app.guide.dazibao.ui.DazibaoGuideViewModel
import app.guide.dazibao.ui.GuideAttachAction
import app.guide.dazibao.ui.GuideAttachLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var target: Button
    /**
     * Counts target clicks, so a test can see which taps reached the target.
     */
    private var clicks = 0

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppHolder.application = activity.application
        val root = FrameLayout(activity)
        target = Button(activity)
        target.setOnClickListener { clicks++ }
        // A fixed size and fixed margins give the target a known centre, 40 + 100 = 140 across and
        // 300 + 50 = 350 down in its parent.
        val params = FrameLayout.LayoutParams(200, 100)
        params.leftMargin = 40
        params.topMargin = 300
        root.addView(target, params)
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The window's decor view, where the guide puts its overlay alongside the content.
     */
    private val decor get() = activity.window.decorView as ViewGroup

    /** The guide's overlay: the last child that the guide put on the window's decor. */
    private fun overlay(): ViewGroup? =
        (0 until decor.childCount).map { decor.getChildAt(it) }
            .lastOrNull { it.javaClass.name.startsWith("com.mc.cpyr.guide.") } as ViewGroup?

    private fun tap(view: View, x: Float, y: Float) {
        // Down and up share one timestamp and one point, so the pair reads as a single tap at (x,
        // y) in the view's coordinates.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The target's centre in window coordinates, taken from its laid-out width and height.
     */
    private fun targetCentre(): FloatArray {
        val pos = IntArray(2)
        target.getLocationInWindow(pos)
        return floatArrayOf(pos[0] + target.width / 2f, pos[1] + target.height / 2f)
    }

    @Test
    fun guideHighlightsTheTargetPassesTapsOnItAndClosesFromItsButton() {
        val model = DazibaoGuideViewModel()
        // The lambda reports true here, with the target already laid out in setUp.
        assertTrue(GuideAttachLambda(model, target, activity).invoke())
        shadowOf(Looper.getMainLooper()).idle()

        val guide = model.guide
        assertNotNull(guide)
        val overlay = overlay()!!
        // the guide's button sits below the middle of the target
        val button = overlay.getChildAt(overlay.childCount - 1)
        assertTrue((button.layoutParams as FrameLayout.LayoutParams).topMargin > targetCentre()[1])

        // a tap off the target does nothing; a tap on it clicks the target and keeps the guide
        tap(overlay, 5f, 5f)
        assertEquals(0, clicks)
        val centre = targetCentre()
        tap(overlay, centre[0], centre[1])
        assertEquals(1, clicks)
        // A tap on the target also stores a time in the dazibao_guide preferences under
        // last_click_time.
        assertTrue(activity.getSharedPreferences("dazibao_guide", 0).getLong("last_click_time", 0) > 0)
        assertNotNull(overlay())

        // the close button takes the guide away
        val close = (button as ViewGroup).getChildAt(0)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(overlay())

        // a new guide first closes the one still showing
        GuideAttachLambda(model, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val second = overlay()
        // Attaching again while a guide shows must leave exactly one guide view on the decor, and
        // not the earlier one.
        GuideAttachLambda(model, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second === overlay())
        assertEquals(1, (0 until decor.childCount).count { decor.getChildAt(it).javaClass.name.startsWith("com.mc.cpyr.guide.") })
    }

    @Test
    fun textGuideGoesAwayByItselfAfterFiveSecondsOrWithATapThatClicksTheTarget() {
        val model = DazibaoGuideViewModel()
        GuideAttachAction(model, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(overlay())
        // Six seconds of looper time runs past the five-second timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(overlay())

        GuideAttachAction(model, target, activity).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val centre = targetCentre()
        tap(overlay()!!, centre[0], centre[1])
        assertEquals(1, clicks)
        // The tap both clicks the target and removes the text guide.
        assertNull(overlay())
    }

    @Test
    fun guideWaitsForItsTargetToBeLaidOut() {
        val model = DazibaoGuideViewModel()
        // Never added to a layout, so it stays at zero size.
        val loose = Button(activity)
        GuideAttachLambda(model, loose, activity).invoke()
        // Four seconds of looper time pass and still no guide appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // a target that never gets a size gets no guide
        assertNull(model.guide)
        assertNull(overlay())
    }
}
