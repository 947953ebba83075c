/*
 * Drives the hot-search pages through Robolectric. HotInputActivity either stores the typed word
 * in HotWidgetProvider.state.title and finishes, or opens WebPageActivity at a search address,
 * which happens only once the news config holds a region. WebPageActivity loads the address from
 * its intent into the WebView, or finishes when there is none. HotNewsActivity shows its intent's
 * word in a ResultListFragment and shows a new word after newIntent. A MockWebServer supplies the
 * addresses and the page body. setUp clears the widget title, and tearDown clears the region and
 * shuts the server down.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import app.activity.tracker.storage.AppHolder
import app.config.store.ServerConfig
import app.data.core.service.ConfigStore
import app.hotnews.ResultListFragment
import app.main.news.impl.databinding.HotInputBinding
import app.main.news.impl.databinding.PcnBinding
import app.main.ui.page.databinding.NewsBinding
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import app.web.viewer.WebPageActivity
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import o000Oo0O.oO0OooOO.o0o000oO
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotInputTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server, and tearDown
     * shuts it down whether or not it was started.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // The widget title lives outside the test instance, so it is cleared here and the submit
        // check sees only this test's word.
        HotWidgetProvider.state.title = ""
    }

    @After
    fun tearDown() {
        ConfigStore.region = ""
        server.shutdown()
    }

    /** The search address as the app's config path hands it on: the start's watcher copies it into the news config. */
    private fun region(value: String) {
        // The region is set first and the response published after it. When the watcher fires on
        // the new ApiResponse with code 0, it therefore finds the new value.
        ConfigStore.region = value
        AppConfigManager.apiHolder.setValue(ApiResponse<ServerConfig>().apply { code = 0; data = ServerConfig() })
    }

    @Test
    fun submitKeepsTheTypedWordForTheWidgetAndCloses() {
        val activity = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        val binding = activity.binding as HotInputBinding
        // The word is typed and then submitted through the submit button, not the search action.
        binding.searchInput.setText("weather")
        binding.submitView.performClick()
        assertEquals("weather", HotWidgetProvider.state.title)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchOpensTheWebPageOnlyWhenTheConfigGivesAnAddress() {
        // An empty region gives the page no search address.
        region("")
        val activity = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        val binding = activity.binding as HotInputBinding
        binding.searchInput.setText("weather")
        // no address to search at: the page stays open and nothing starts
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The server must be started before url() can give its address.
        server.start()
        region(server.url("/s").toString())
        // The action button takes the same search path as the keyboard action, now with an address
        // present.
        binding.actionView.performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, started.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageLoadsTheGivenAddress() {
        // The body is queued before start, so the page's first request receives it.
        server.enqueue(MockResponse().setBody("<html><title>t</title></html>"))
        server.start()
        val url = server.url("/page").toString()
        // the page reads its address under the key the activity's own decoder gives
        val intent = Intent(AppHolder.application, WebPageActivity::class.java)
            .putExtra(o0o000oO.oOOOO00O(byteArrayOf(), 75), url)
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        // The load may be posted, so the main looper is idled before lastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        val webView: WebView = (page.binding as NewsBinding).webView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertFalse(page.isFinishing)
    }

    @Test
    fun webPageWithoutAnAddressCloses() {
        // An intent with no extras gives the page no address, so it finishes during setup.
        val page = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun hotListPageShowsTheWidgetWordInItsList() {
        val intent = Intent(AppHolder.application, HotNewsActivity::class.java)
            .putExtra(o0o000oO.oOOOO00O(byteArrayOf(), 147), "weather")
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup()
        val activity = controller.get()
        // Idling lets the fragment transaction commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ResultListFragment>().single()
        assertEquals("weather", (list.binding as PcnBinding).keywordView.text.toString())

        // the running page opened again with another word shows that word
        controller.newIntent(Intent(intent).putExtra(o0o000oO.oOOOO00O(byteArrayOf(), 147), "news"))
        shadowOf(Looper.getMainLooper()).idle()
        // last() is used instead of single(), because after newIntent more than one
        // ResultListFragment may be present and the newest comes last.
        val newest = activity.supportFragmentManager.fragments.filterIsInstance<ResultListFragment>().last()
        assertEquals("news", (newest.binding as PcnBinding).keywordView.text.toString())
    }
}
