/*
 * Drives the tab pager adapter and the badge tab view under Robolectric. Each pager test builds a
 * fresh activity hosting a ViewPager with a generated id. It hands the adapter Tab objects whose
 * fragments are already created, then idles the main looper so the fragment transactions finish
 * before anything is asserted. The view tests get a BadgeView, either from the factory behind
 * ComponentHolder or by constructing it, attach it with setContentView and check which child views
 * each setBadge call shows or hides.
 */
package app.pager.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.badge.view.BadgeView
import app.badge.view.ComponentHolder
import app.ui.tab.BaseFragmentTab
import com.android.xpictsouf.tbctssquare.R
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The main tabs: the pager adapter switches pages; each tab's view shows its name and a number or dot badge. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * An empty fragment, so adding and removing pages can be checked without any layout of its
     * own.
     */
    class PageFragment : Fragment()

    /**
     * A minimal tab: the name goes into tag, which getTrackName returns, and type mirrors the
     * index. fragmentSource is null, so only createFragment supplies a page.
     */
    class Tab(name: String, override val index: Int) : BaseFragmentTab() {
        init {
            tag = name
        }
        override val type: Int = index
        override val fragmentSource: Observable<Fragment?>? = null
        override fun getTrackName(): String = tag
        override fun createFragment(): Fragment = PageFragment()
    }

    /**
     * Sets fragment before the tab reaches the adapter, because the tests read tab.fragment back
     * to compare it with getItem and to check isAdded.
     */
    private fun tab(name: String, index: Int) = Tab(name, index).apply { fragment = createFragment() }

    private fun pager(): Pair<ViewPager, TabPagerAdapter> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A ViewPager fed by a fragment adapter needs a view id to place its pages in, hence the
        // generated id.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val adapter = TabPagerAdapter(activity.supportFragmentManager)
        pager.adapter = adapter
        return pager to adapter
    }

    @Test
    fun tabsSwitchPages() {
        val (pager, adapter) = pager()
        val home = tab("home", 0)
        val news = tab("news", 1)

        adapter.update(listOf(home, news))
        // Idling the main looper lets the pending fragment transactions finish before isAdded is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(2, adapter.count)
        assertSame(home.fragment, adapter.getItem(0))
        assertEquals(true, home.fragment!!.isAdded)

        // Moving to page 1 has the pager add that page's fragment as well, which the next check
        // confirms.
        pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        assertEquals(true, news.fragment!!.isAdded)
    }

    @Test
    fun updatingTheTabsReplacesThePages() {
        val (_, adapter) = pager()
        val first = tab("home", 0)
        adapter.update(listOf(first))
        ShadowLooper.idleMainLooper()

        val replacement = tab("video", 0)
        adapter.update(listOf(replacement))
        ShadowLooper.idleMainLooper()

        // After a second update with one tab, items holds only the replacement. The earlier tab's
        // fragment is no longer added, while the new one is.
        assertEquals(1, adapter.items.size)
        assertNotSame(first, adapter.items[0])
        assertEquals(true, replacement.fragment!!.isAdded)
        assertEquals(false, first.fragment!!.isAdded)

        // A null list empties the adapter, and the count drops to zero without idling the looper.
        adapter.update(null)
        assertEquals(0, adapter.count)
    }


    private fun attachedTabView(name: String): BadgeView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The factory sits behind two lazy values. apply takes the activity, a null second
        // argument and the tab, and its result is cast to BadgeView.
        val factory = ComponentHolder.instanceLazy.value.valueLazy.value
        val view = factory.apply(activity, null, Tab(name, 0)) as BadgeView
        activity.setContentView(view)
        return view
    }

    @Test
    fun tabViewShowsItsNameAndANumberBadge() {
        val view = attachedTabView("news")

        assertEquals("news", view.findViewById<TextView>(R.id.pr6)!!.text.toString())
        view.setBadge(3)
        val number = view.findViewById<TextView>(R.id.k9_)!!
        assertEquals(View.VISIBLE, number.visibility)
        assertEquals("3", number.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.ipu)!!.visibility)

        // A count of 0 hides the number view k9_ again.
        view.setBadge(0)
        assertEquals(View.GONE, number.visibility)

        // a tab view attached again keeps its one layout
        val parent = view.parent as ViewGroup
        parent.removeView(view)
        parent.addView(view)
        assertEquals(1, view.childCount)
    }

    @Test
    fun aDotBadgeHidesTheNumberAndABadgeSetBeforeAttachShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The view is built directly and badged with 7 before setContentView, so the number must
        // still show once it is attached.
        val view = BadgeView(activity)
        view.setBadge(7)
        activity.setContentView(view)
        assertEquals("7", view.findViewById<TextView>(R.id.k9_)!!.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.k9_)!!.visibility)

        // The boolean overload switches to the dot: true shows ipu and hides k9_, and false hides
        // ipu.
        view.setBadge(true)
        assertEquals(View.GONE, view.findViewById<View>(R.id.k9_)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ipu)!!.visibility)
        view.setBadge(false)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ipu)!!.visibility)
    }
}
