package app.news

import android.os.Looper
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.Prefs
import app.fragments.FragmentRegistry
import app.news.baidu.News360Impl
import app.news.manager.NewsCacheManager
import app.news.manager.NewsLoadManager
import app.transition.AdConfig
import media.model.ActionCallback
import media.model.Resource
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        Prefs.prefs.edit().clear().commit()
        // a news load an earlier test left unfinished ends with that test; the start's own load (its
        // AdConfigObserver answering a config an earlier test left) ends before this test's server starts
        NewsCacheManager.instance.loading.set(false)
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (NewsCacheManager.instance.loading.get() && System.currentTimeMillis() < deadline)
        server.start()
        // the news config names the 360 source (an app id other than Baidu's) at the local server
        val config = AdConfig("news360")
        config.url = server.url("/").toString()
        config.name = "p1"
        FragmentRegistry.instance.listeners.setValue(Resource(0, "", config))
        NewsCacheManager.instance.currentTabId = ""
        NewsCacheManager.instance.cachedTabs = null
        NewsCacheManager.instance.cachedNews = null
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** Asks the news cache to load (as the tab's factory does), and waits for its answer. */
    private fun queryAvailable(): Boolean? {
        var answer: Boolean? = null
        NewsCacheManager.instance.load(ActionCallback { answer = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer
    }

    @Test
    fun newsTabLoadsChannelsAndTheFirstChannelsNewsFromTheSource() {
        assertTrue(NewsLoadManager.getInstance().getCacheStore() is News360Impl)
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":[{\"name\":\"Top\",\"id\":\"c1\"},{\"name\":\"Tech\",\"id\":\"c2\"}]}"))
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[{\"title\":\"first\",\"source\":\"s\",\"images\":[\"i\"]},{\"title\":\"second\"}]}}"))

        assertEquals(true, queryAvailable())

        val tabs = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertTrue(tabs.path!!, tabs.path!!.startsWith("/msgApi/v4?vgtype=getTab"))
        assertEquals("news360", tabs.requestUrl!!.queryParameter("appid"))
        val news = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertTrue(news.path!!, news.path!!.startsWith("/qihooApi/v4"))
        // the first channel's news are asked by its id
        assertEquals("c1", news.requestUrl!!.queryParameter("cha"))

        val cached = NewsCacheManager.instance.cachedNews!!
        assertEquals(listOf("first", "second"), cached.map { it.label })
        assertEquals(1, cached[0].type)
        assertEquals("Top", NewsCacheManager.instance.cacheKey)
        // the first page was kept in the source's cache file
        val kept = News360Impl.instanceLazy.value
        assertTrue(News360Impl.getCacheFile(kept, "c1").exists())

        // within the cache interval the same config asks nothing again
        assertEquals(false, queryAvailable())
        assertEquals(2, server.requestCount)

        // once the interval is over, the same config loads again
        val interval = FragmentRegistry.instance.timeoutMillis
        FragmentRegistry.instance.timeoutMillis = 0L
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":[{\"name\":\"Top\",\"id\":\"c1\"}]}"))
        server.enqueue(MockResponse().setBody("{\"code\":0,\"data\":{\"list\":[{\"title\":\"third\"}]}}"))
        try {
            assertEquals(true, queryAvailable())
        } finally {
            FragmentRegistry.instance.timeoutMillis = interval
        }
        assertEquals(4, server.requestCount)
        assertEquals(listOf("third"), NewsCacheManager.instance.cachedNews!!.map { it.label })
    }

    @Test
    fun failedChannelRequestLeavesTheTabUnavailable() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(false, queryAvailable())
        assertFalse(NewsCacheManager.instance.loading.get())
        assertEquals("", NewsCacheManager.instance.currentTabId)
    }
}
