/*
 * Drives TabsManager through a Robolectric host activity that implements TabsView. The host builds
 * a ViewPager and a TabLayout, creates the manager in initData, hooks its tab-selected listener to
 * the bar and registers it as a lifecycle observer. The tests set the host's tab list, call
 * refreshTabs, and then read the adapter, the bar, the host's recorded clearTabs and selectTab
 * calls, and the badge view after a local broadcast. An empty tab list must add no tabs and must
 * not call clearTabs.
 */
package com.tz.gg.kits.newtab

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.badge.view.BadgeView
import app.base.BaseActivity
import app.newtab.tabs.TabsView
import app.ui.tab.BaseFragmentTab
import com.android.xpictsouf.tbctssquare.R
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tabs manager fills the pager and the tab bar from the host's tabs, switches pages and shows badges. */
@RunWith(RobolectricTestRunner::class)
class TabsManagerTest {

    class PageFragment : Fragment()

    /**
     * With fromSource set, createFragment returns null, so for that tab only fragmentSource offers
     * a page. The name given becomes the tag, which is also the track name.
     */
    class Tab(name: String, override val type: Int, private val fromSource: Boolean = false) : BaseFragmentTab() {
        init {
            tag = name
        }
        // the tab's icon
        override val index: Int = R.drawable.w3_basea_coin
        /**
         * Observable.just takes a PageFragment created when the tab object is built, so each tab
         * instance has exactly one page of its own.
         */
        override val fragmentSource: Observable<Fragment?>? = Observable.just(PageFragment())
        override fun getTrackName(): String = tag
        override fun createFragment(): Fragment? = if (fromSource) null else PageFragment()
    }

    class HostActivity : BaseActivity(), TabsView {
        lateinit var pager: ViewPager
        lateinit var bar: TabLayout
        lateinit var manager: TabsManager
        var hostTabs: List<BaseFragmentTab> = emptyList()
        /**
         * Holds every selectedIndex passed to selectTab, in call order, so the test can check both
         * the first selection and the later switch.
         */
        val selected = mutableListOf<Int>()
        /**
         * Counts clearTabs calls: 1 after a refresh with tabs, 0 after one with none.
         */
        var cleared = 0

        override val tabs: List<BaseFragmentTab> get() = hostTabs
        override val viewPager: ViewPager get() = pager
        override val tabLayout: TabLayout get() = bar
        override fun clearTabs() {
            cleared++
        }
        override fun selectTab(selectedIndex: Int, tab: BaseFragmentTab) {
            selected += selectedIndex
        }

        override fun setupBinding() {
            // The AppCompat theme is set before any view is created, because TabLayout refuses to
            // inflate without an AppCompat-based theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            // The pager gets a generated id because fragments are added to a container by its view
            // id. Its height is fixed at 600 px under the bar.
            pager = ViewPager(this).apply { id = View.generateViewId() }
            bar = TabLayout(this)
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(bar)
                addView(pager, LinearLayout.LayoutParams(-1, 600))
            })
        }
        override fun initView(savedInstanceState: Bundle?) {
            bar.setupWithViewPager(pager)
        }
        /**
         * The manager is created only here, after setupBinding has built the views. Its listener
         * goes on the bar, so tab taps reach it.
         */
        override fun initData() {
            manager = TabsManager(this, this)
            bar.addOnTabSelectedListener(manager.tabSelectedListener)
        }
        /**
         * manager is lateinit, so this relies on initData having run before initObserver.
         */
        override fun initObserver() {
            lifecycle.addObserver(manager)
        }
    }

    @Test
    fun tabsFillSwitchAndShowBadges() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.hostTabs = listOf(Tab("home", 0), Tab("news", 1, fromSource = true))
        // The host now has two tabs. Idling the main looper lets any work the refresh posted
        // finish before the checks.
        activity.manager.refreshTabs()
        ShadowLooper.idleMainLooper()

        assertEquals(2, activity.manager.getAdapter().count)
        assertEquals(2, activity.bar.tabCount)
        val newsTab = activity.bar.getTabAt(1)!!
        assertEquals("news", newsTab.tag)
        assertTrue(newsTab.customView is BadgeView)
        // A refresh that filled tabs called clearTabs exactly once.
        assertEquals(1, activity.cleared)

        newsTab.select()
        ShadowLooper.idleMainLooper()
        // the first tab was selected when the tabs were filled
        assertEquals(listOf(0, 1), activity.selected)
        // The pager followed the bar to page 1.
        assertEquals(1, activity.pager.currentItem)

        // the badge broadcast: its keys are hidden texts, so the tab's type and the count share one extra
        val badge = Intent("").putExtra("", 1)
        // sendBroadcastSync delivers the broadcast on this thread before it returns, so the badge
        // can be read on the next line without idling.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(badge)
        assertEquals(1, (newsTab.customView as BadgeView).mBadgeNumber)
    }

    @Test
    fun noTabsLeavesThePagerEmpty() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.manager.refreshTabs()
        assertEquals(0, activity.bar.tabCount)
        // With no tabs, refreshTabs returns without clearing anything.
        assertEquals(0, activity.cleared)
    }
}
