/*
 * Checks BatteryLevelPopupScenes without any UI. Its scene must report selection 17.
 * createFragment must return a GuideFragment whose callback passes the page and the choice to the
 * given BiActionCallback and leaves the action in scene.type. getExtra must list two steps whose
 * check calls all return true.
 */
package popup.scenes.manager

import androidx.fragment.app.Fragment
import app.activity.tracker.storage.AppHolder
import app.caton.popup.scenes.BatteryLevelPopupScenes
import app.scan.layout.GuideFragment
import kotlinx.coroutines.runBlocking
import media.model.BiActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PopupSceneTest {

    @Test
    fun theGuidePageHandsTheChoiceOnAndTheSceneRunsItsSteps() {
        // AppHolder.application is set before the scene is built.
        AppHolder.application = RuntimeEnvironment.getApplication()
        val scene = BatteryLevelPopupScenes()
        assertEquals(17, scene.getScene().selection)

        var chosen: Pair<Fragment, Boolean>? = null
        val page = scene.createFragment(BiActionCallback { fragment, confirmed -> chosen = fragment to confirmed })
        assertTrue(page is GuideFragment)

        // The guide page's action button hands on the page, the choice and the action
        (page as GuideFragment).callback!!.invoke(page, true, GuideFragment.ACTION_SECONDARY)
        assertSame(page, chosen!!.first)
        assertEquals(true, chosen!!.second)
        assertEquals(GuideFragment.ACTION_SECONDARY, scene.type)

        val steps = scene.getExtra()!!.items!!
        assertEquals(2, steps.size)
        // check is called inside runBlocking, and all stops at the first step whose check returns
        // false.
        assertTrue(runBlocking { steps.all { it.check() } })
    }
}
