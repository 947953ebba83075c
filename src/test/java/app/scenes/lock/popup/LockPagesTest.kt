/*
 * Checks the lock pages and their exit answers. LockHostActivity implements HostActivity so that
 * closePage finishes it, while a plain FragmentActivity is no such host. setUp resets
 * lastLoginTime to 0, so any later positive value comes from the listener under test. The show
 * helper adds a page to the content view and idles the main looper before the binding is read.
 */
package app.scenes.lock.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.BatteryManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.base.ui.HostActivity
import app.lock.forceshow.progress.FinishActivityClickListener
import app.lock.forceshow.progress.OverlayFragment
import app.store.TimeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockPagesTest {

    /**
     * closePage maps to finish, so isFinishing shows whether a page asked its host to close.
     */
    class LockHostActivity : FragmentActivity(), HostActivity {
        override fun closePage() = finish()
    }

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        TimeStore.instance.lastLoginTime = 0L
    }

    private fun <A : FragmentActivity> show(activityClass: Class<A>, page: Fragment): A {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theChargePageShowsTheLevelAndItsExitAnswerKeepsTheTimeAndClosesTheHost() {
        val batteryManager = RuntimeEnvironment.getApplication().getSystemService(BatteryManager::class.java)
        // The battery shadow reports a capacity of 64, which the page shows as 64%.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64)
        val page = BatteryChargeFragment()
        val activity = show(LockHostActivity::class.java, page)

        assertEquals("64%", page.binding.levelText.text.toString())
        assertTrue(page.binding.menuIcon.hasOnClickListeners())

        val before = System.currentTimeMillis()
        // The positive button writes the current time to lastLoginTime and, with a HostActivity
        // around the page, closes it. The dialog argument is null here.
        FinishClickListener(page).onClick(null, DialogInterface.BUTTON_POSITIVE)
        assertTrue(TimeStore.instance.lastLoginTime >= before)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theExitAnswerLeavesAPageThatNoFlowHostsOpen() {
        val page = BatteryChargeFragment()
        val activity = show(FragmentActivity::class.java, page)
        // The same answer on a plain FragmentActivity still stores the time, but nothing finishes
        // the activity.
        FinishClickListener(page).onClick(null, DialogInterface.BUTTON_POSITIVE)
        assertTrue(TimeStore.instance.lastLoginTime > 0L)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theOverlayPageClosesFromItsButtonAndFromItsExitAnswer() {
        val first = OverlayFragment()
        val closed = show(LockHostActivity::class.java, first)
        assertTrue(first.binding.arrowView.hasOnClickListeners())
        first.binding.closeButton.performClick()
        assertTrue(closed.isFinishing)

        val second = OverlayFragment()
        val host = show(LockHostActivity::class.java, second)
        // This listener is given a real Dialog on the host rather than null.
        FinishActivityClickListener(second).onClick(Dialog(host), DialogInterface.BUTTON_POSITIVE)
        assertTrue(TimeStore.instance.lastLoginTime > 0L)
        assertTrue(host.isFinishing)
    }
}
