/*
 * Tests an activity that shows a fragment handed to it through ExtraStore under the key
 * "Contain:Fragment". On creation it places that fragment in android.R.id.content, or finishes at
 * once when nothing is stored, and navigateBack finishes it. clearStore sets the key to null after
 * each test, so one test's fragment never reaches the next.
 */
package app.ui.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.core.kit.ui.store.ExtraStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentContainerActivityTest {

    /**
     * A named Fragment subclass, so the restored page can be recreated from its class name.
     */
    class PageFragment : Fragment()

    @After
    fun clearStore() {
        ExtraStore.getInstance().put("Contain:Fragment", null)
    }

    @Test
    fun showsTheFragmentHandedToItAndGoesBackByFinishing() {
        val page = PageFragment()
        ExtraStore.getInstance().put("Contain:Fragment", page)

        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()

        assertSame(page, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        // setup brings the activity to resumed, and the page follows it into that state.
        assertTrue(page.isResumed)
        FragmentContainerActivity.navigateBack(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWhenNoFragmentIsNamed() {
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()

        // With nothing stored, the activity finishes during setup and adds no fragment.
        assertTrue(activity.isFinishing)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun aRestoredPageKeepsOneFragment() {
        ExtraStore.getInstance().put("Contain:Fragment", PageFragment())
        val controller = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup()
        val state = Bundle()
        // The first activity saves its fragment state into the bundle and is then torn down.
        controller.saveInstanceState(state).pause().stop().destroy()

        val restored = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup(state).get()

        assertFalse(restored.isFinishing)
        // The store still holds a page, yet the restored activity ends with one fragment, so the
        // fragment restored from the bundle is not joined by a second one.
        assertEquals(1, restored.supportFragmentManager.fragments.size)
    }
}
