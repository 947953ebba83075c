/*
 * Runs FeedFragment inside a real FragmentActivity with its news source pointed at a
 * MockWebServer, and checks the page requests it sends and the list it builds. setUp first waits
 * for any news load still running from app start. It then starts the server and publishes an
 * AdConfig naming it through FragmentRegistry.listeners, along with the ad spacing the feed reads.
 * Each test enqueues a response before the action that fetches it, drives the main looper with
 * waitUntil, and reads requests back with takeRequest; the query parameter cha carries the channel
 * and lsn the page number.
 */
package app.feed.refresh

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout.LoadState
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.fragments.FragmentRegistry
import app.news.manager.NewsCacheManager
import app.transition.AdConfig
import app.transition.SessionInfo
import app.transition.StringPair
import app.widget.model.TaggedPair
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
class FeedFragmentTest {

    private val server = MockWebServer()
    /**
     * Every activity a test opens, kept so tearDown can take each one through pause, stop and
     * destroy.
     */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // the start's news load (its AdConfigObserver answering a config an earlier test left) ends first
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (NewsCacheManager.instance.loading.get() && System.currentTimeMillis() < deadline)
        server.start()
        // the news config names the 360 source at the local server
        val config = AdConfig("news360")
        config.url = server.url("/").toString()
        config.name = "p1"
        FragmentRegistry.instance.listeners.setValue(Resource(0, "", config))
        // the first ad after one item, then one after every three
        FragmentRegistry.instance.retryCount = 1
        FragmentRegistry.instance.maxRetries = 3
        FragmentRegistry.instance.enabled = false
    }

    @After
    fun tearDown() {
        // the registry's config outlives the test: its pages stop watching it with their activity
        activities.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * Builds a body with code 0 and one list entry per title; with no titles the list is empty,
     * which the feed takes as the last page.
     */
    private fun news(vararg titles: String) = MockResponse().setBody(
        "{\"code\":0,\"data\":{\"list\":[" + titles.joinToString(",") { "{\"title\":\"$it\"}" } + "]}}"
    )

    /**
     * Idles the main looper every 10 ms until done holds or ten seconds pass, then idles once more
     * so work posted by the last step has run. It never fails by itself; the asserts after it do.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call makes a new activity, adds the fragment to android.R.id.content with commitNow so
     * it is attached at once, and idles the looper once.
     */
    private fun open(pair: StringPair?): FeedFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities.add(it) }.get()
        val fragment = FeedFragment.newInstance("Top", pair)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Ad rows are TaggedPair and read as "ad"; every other row is cast to SessionInfo, so any
     * other item type would throw here.
     */
    private fun titles(fragment: FeedFragment) =
        fragment.feedAdapter.items.map { if (it is TaggedPair) "ad" else (it as SessionInfo).label }

    @Test
    fun feedShowsTheChannelsFirstPageAndAppendsTheNextWithAds() {
        server.enqueue(news("a", "b", "c"))
        val fragment = open(StringPair("Top", "c1"))
        waitUntil { fragment.feedAdapter.items.isNotEmpty() }

        val first = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("c1", first.requestUrl!!.queryParameter("cha"))
        assertEquals("1", first.requestUrl!!.queryParameter("lsn"))
        // One item and then an ad, as retryCount 1 sets; b and c follow without an ad because the
        // next one comes only after three more items.
        assertEquals(listOf("a", "ad", "b", "c"), titles(fragment))
        assertEquals(fragment.feedAdapter, fragment.binding.recyclerView.adapter)
        assertTrue(!fragment.binding.swipeRefresh.isRefreshing)

        // the list's end asks for page 2; the ad spacing goes on from the first page
        server.enqueue(news("d", "e", "f"))
        fragment.binding.swipeRefresh.loadMore()
        waitUntil { fragment.feedAdapter.items.size > 4 }
        assertEquals("2", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("lsn"))
        // The count carries across pages: b, c and d are three items since the last ad, so the
        // next ad falls after d.
        assertEquals(listOf("a", "ad", "b", "c", "d", "ad", "e", "f"), titles(fragment))

        // an empty page ends the loading of more
        server.enqueue(news())
        fragment.binding.swipeRefresh.loadMore()
        // The wait uses the request count as well as the load state, since an empty page changes
        // no list size to wait on.
        waitUntil { server.requestCount == 3 && fragment.binding.swipeRefresh.loadState != LoadState.LOADING }
        assertEquals(LoadState.NO_MORE, fragment.binding.swipeRefresh.loadState)
        assertEquals("3", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("lsn"))

        // a pull to refresh replaces the list with page 1 again
        server.enqueue(news("z"))
        // Page numbering restarts at 1, and the old rows, ads included, are dropped.
        fragment.refresh()
        waitUntil { fragment.feedAdapter.items.size == 1 }
        assertEquals("1", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("lsn"))
        assertEquals(listOf("z"), titles(fragment))
    }

    @Test
    fun failedFirstPageShowsTheEmptyViewAndItsClickRetries() {
        server.enqueue(MockResponse().setResponseCode(500))
        val fragment = open(StringPair("Top", "c1"))
        waitUntil { fragment.binding.emptyLayout.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.emptyLayout.emptyView.visibility)
        assertTrue(fragment.feedAdapter.items.isEmpty())

        server.enqueue(news("a"))
        fragment.binding.emptyLayout.emptyView.performClick()
        // The click hides the empty view at once, before the retried request is answered.
        assertEquals(View.GONE, fragment.binding.emptyLayout.emptyView.visibility)
        waitUntil { fragment.feedAdapter.items.isNotEmpty() }
        assertEquals(listOf("a"), titles(fragment))
    }
}
