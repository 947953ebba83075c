/*
 * Tests the news tab page that FragmentRouter builds, hosted in a plain FragmentActivity.
 * configure publishes an AdConfig that names an app id and points at the local MockWebServer.
 * openTab creates the page and attaches it, and records the activity so that tearDown can end its
 * lifecycle. child reads the inner page that the page shows for the config: a NewsMultiFragment
 * with channel tabs, or a NewsFragment. Server answers are queued in the order the page asks for
 * them. waitUntil polls the main looper until a condition holds, and each check follows such a
 * wait.
 */
package app.news.ui2

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.feed.refresh.FeedFragment
import app.fragments.FragmentRegistry
import app.fragments.FragmentRouter
import app.news.feed.ui.NewsFragment
import app.news.manager.NewsCacheManager
import app.news.single.model.NewsMultiFragment
import app.news.ui.NewsFragmentFactory
import app.transition.AdConfig
import app.transition.StringPair
import media.model.Resource
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {

    private val server = MockWebServer()
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        server.start()
        // The cache manager is one instance for the whole process, so its tab id and cached tabs
        // are reset before every test.
        NewsCacheManager.instance.currentTabId = ""
        NewsCacheManager.instance.cachedTabs = null
        FragmentRegistry.instance.enabled = false
    }

    @After
    fun tearDown() {
        // the registry's config outlives the test: its pages stop watching it with their activity
        activities.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    private fun configure(appId: String, url: String) {
        val config = AdConfig(appId)
        config.url = url
        config.name = "p1"
        // Status 0 makes this a usable config; the last test publishes status 1 to take it away.
        FragmentRegistry.instance.listeners.setValue(Resource(0, "", config))
    }

    /**
     * A timeout does not fail here; the assertion after the wait does. The final idle runs
     * anything the last step posted.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the news tab's page as the tab router builds it (the app's start gave the router its factory). */
    private fun openTab(): ContentFragment {
        assertTrue(FragmentRouter.getInstance().value is NewsFragmentFactory)
        // Asks for tab index 0 with the name news, and expects a page of this type.
        val fragment = FragmentRouter.getInstance().createFragment(0, "news")!!
        assertTrue(fragment is ContentFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities.add(it) }.get()
        // commitNow attaches the page at once, in the activity's content root, so its views exist
        // when openTab returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment as ContentFragment
    }

    /**
     * The first child fragment of the page, or null when it shows none.
     */
    private fun child(page: ContentFragment): Fragment? = page.childFragmentManager.fragments.firstOrNull()

    @Test
    fun newsTabShowsTheSourcesChannelsEachAsAFeedPage() {
        configure("news360", server.url("/").toString())
        // The first queued answer is the channel list with two channels; the second is the news
        // list of the first channel, c1.
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":[{\"name\":\"Top\",\"id\":\"c1\"},{\"name\":\"Tech\",\"id\":\"c2\"}]}"))
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[{\"title\":\"first\"}]}}"))

        val page = openTab()
        val multi = child(page) as NewsMultiFragment
        // Once a config has been published, the page hides its progress view.
        assertEquals(View.GONE, page.binding.progress.visibility)
        waitUntil { multi.binding.tabLayout.tabCount == 2 }

        assertEquals(listOf("Top", "Tech"), (0 until 2).map { (multi.binding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })
        // takeRequest removes requests in arrival order, so the next call reads the request that
        // follows this one.
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS)!!.path!!.contains("cha="))
        // the pager's first page is the feed of the first channel
        waitUntil { multi.childFragmentManager.fragments.any { it is FeedFragment && it.feedAdapter.items.isNotEmpty() } }
        // More than one FeedFragment can be attached at a time; only the one on screen is resumed.
        val feed = multi.childFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.isResumed }
        // The feed carries the name and id of the first channel.
        assertEquals(StringPair("Top", "c1"), feed.pendingPair)
        assertEquals("c1", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("cha"))
        assertEquals(1, feed.feedAdapter.items.size)

        // a selected channel's name is bold, and turns plain again when another is selected
        val second = multi.binding.tabLayout.getTabAt(1)!!.customView as TextView
        // Selection reaches the tab's view through the looper, so the style is checked only after
        // the wait.
        multi.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { second.isSelected }
        assertEquals(Typeface.BOLD, second.typeface.style)
        multi.binding.tabLayout.getTabAt(0)!!.select()
        waitUntil { !second.isSelected }
        assertEquals(Typeface.NORMAL, second.typeface.style)
    }

    @Test
    fun failedChannelsShowTheEmptyStateAndReloadAsksAgain() {
        configure("news360", server.url("/").toString())
        // A 500 answer to the channel request.
        server.enqueue(MockResponse().setResponseCode(500))
        val page = openTab()
        val multi = child(page) as NewsMultiFragment
        waitUntil { multi.binding.emptyState.view.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, multi.binding.emptyState.view.visibility)
        assertEquals(0, multi.binding.tabLayout.tabCount)

        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":[{\"name\":\"Top\",\"id\":\"c1\"}]}"))
        // The click asks for the channels again, and gets the answer queued just before.
        multi.binding.errorLayout.errorView.performClick()
        waitUntil { multi.binding.tabLayout.tabCount == 1 }
        assertEquals(1, multi.binding.tabLayout.tabCount)
    }

    @Test
    fun theDpSourcesIdOpensTheDpNewsPageAndNoConfigShowsProgress() {
        // the config's app id that the page compares with is hidden and stays so: here it reads as empty
        configure("", server.url("/").toString())
        val page = openTab()
        // With this id the page shows a NewsFragment rather than the channel tabs.
        assertTrue(child(page) is NewsFragment)

        // Status 1 without data takes the config away, and the page shows its progress again.
        FragmentRegistry.instance.listeners.setValue(Resource(1, "no config"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.binding.progress.visibility)
    }
}
