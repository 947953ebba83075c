/*
 * Builds an ad's view with two holders and checks the result. G1tItemHolder sets the title and
 * subtitle, moves the media view into its container, passes root clicks to the info's click
 * listener and reports its content view through viewsByGroup. VrbItemHolder only moves the media
 * view into its own container.
 */
package app.ui.holder2

import android.view.View
import android.widget.FrameLayout
import ad.model.AdViewInfo
import media.model.BiActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad holders build an ad's view from their layouts: texts, media view and clicks. */
@RunWith(RobolectricTestRunner::class)
class AdHoldersTest {

    @Test
    fun holderShowsTheAdAndHandsOnItsClicks() {
        val context = RuntimeEnvironment.getApplication()
        val media = View(context)
        // The media view starts with no parent, so its parent after buildView shows where the
        // holder put it.
        val info = AdViewInfo(1, "title", "subtitle", media, 1, null, "source", "", null)
        var clicks = 0
        info.clickListener = View.OnClickListener { clicks++ }
        var registered: List<View>? = null
        // The callback keeps the list of views the holder registers.
        info.viewsByGroup = BiActionCallback { _, views -> registered = views }

        val holder = G1tItemHolder()
        val root = holder.buildView(context, FrameLayout(context), info)
        assertEquals("title", holder.titleView().text.toString())
        assertEquals("subtitle", holder.subtitleView().text.toString())
        assertSame(holder.container(), media.parent)
        // One click on the root view reaches the info's listener exactly once.
        root.performClick()
        assertEquals(1, clicks)
        assertEquals(true, registered!!.contains(holder.contentView()))

        // a holder without texts only places the media view
        val other = VrbItemHolder()
        // The same media view moves into the second holder's container, even though it already sat
        // in the first one, and it is that container's only child.
        other.buildView(context, FrameLayout(context), info)
        assertSame(other.container(), media.parent)
        assertEquals(1, other.container().childCount)
    }
}
