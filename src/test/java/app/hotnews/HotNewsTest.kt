/*
 * Tests the hot-news view model under Robolectric. setUp fills shared singletons first: the
 * application, an ad config published through the registry's listeners, and the ad spacing values.
 * Only then does the factory build the model, so every test starts from that state. The load tests
 * start a fetch and poll the model's result holders with await. The spacing test calls insertItems
 * directly on generated items and checks which positions hold TaggedPair entries, both across two
 * pages and after a refresh.
 */
package app.hotnews

import android.os.Looper
import app.activity.tracker.storage.AppHolder
import app.fragments.FragmentRegistry
import app.news.config.ConfigHolder
import app.transition.AdConfig
import app.transition.SessionInfo
import app.widget.model.TaggedPair
import com.google.gson.Gson
import media.model.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotNewsTest {

    private lateinit var model: HotNewsViewModel

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val config = AdConfig("baidu")
        config.appIdValue = Gson().fromJson("{\"appid\":\"cpu-1\"}", AdConfig.AppIdValue::class.java)
        // A Resource with status 0 carries a usable config; noConfigGivesAFailedPage expects
        // status 1 once the value is null.
        FragmentRegistry.instance.listeners.setValue(Resource(0, "", config))
        // the first ad after one item, then one after every three
        FragmentRegistry.instance.retryCount = 1
        // With 1 and 3, ten items give 13 entries with ads at 1, 5 and 9: item, ad, three items,
        // ad, three items, ad, three items.
        FragmentRegistry.instance.maxRetries = 3
        model = HotNewsViewModelFactory().create(HotNewsViewModel::class.java)
    }

    /**
     * Each item gets a distinct summary, n1 up to nCount.
     */
    private fun items(count: Int) = (1..count).map { SessionInfo().apply { summary = "n$it" } }

    /**
     * Returns null if nothing arrives within ten seconds; callers apply !!, so a timeout fails the
     * test there.
     */
    private fun <T> await(read: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < deadline) {
            // Idling runs tasks posted to the main looper, so results handed over from background
            // work are delivered; the sleep gives that work time to run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun refreshAndLoadMoreFetchTheHotListPages() {
        // true is a refresh, answered in refreshResult; false below loads more, answered in
        // loadMoreResult.
        model.loadHotNews(true)
        val first = await { model.refreshResult.value }!!
        assertTrue(first.isSuccess())
        // the content SDK's stand-in gives one item for the first page
        assertEquals(1, first.data!!.size)

        model.loadHotNews(false)
        val more = await { model.loadMoreResult.value }!!
        assertTrue(more.isSuccess())
        assertEquals(2, more.data!!.size)
    }

    @Test
    fun adsGoBetweenTheItemsAndKeepTheirSpacingAcrossPages() {
        val page = model.insertItems(true, items(10))
        assertEquals(13, page.size)
        assertEquals(listOf(1, 5, 9), page.indices.filter { page[it] is TaggedPair })

        // three items followed the last ad: the next page starts with one
        val next = model.insertItems(false, items(5))
        // The last ad of the first page was followed by three items, so an ad comes first, then
        // three items, then the next ad at 4.
        assertEquals(listOf(0, 4), next.indices.filter { next[it] is TaggedPair })

        // a refresh starts the spacing over
        val again = model.insertItems(true, items(2))
        assertEquals(listOf(1), again.indices.filter { again[it] is TaggedPair })
    }

    @Test
    fun noConfigGivesAFailedPage() {
        // Clearing the config makes the next load fail instead of fetching.
        FragmentRegistry.instance.listeners.setValue(null)
        model.loadHotNews(true)
        val result = await { model.refreshResult.value }!!
        assertEquals(1, result.status)
    }
}
