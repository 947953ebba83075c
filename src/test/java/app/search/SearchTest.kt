/*
 * Exercises the search page's hot-word loading and its page hosting under Robolectric, with an
 * OkHttp MockWebServer answering in place of the word service. Before each test,
 * InternalApi.baseUrl points at that server and Prefs is cleared, so every model starts with an
 * empty cache. The load helper drives a SearchViewModel's load job to its end by pumping the main
 * looper. The page tests put a fragment into ExtraStore under a fixed key before building
 * SearchingPageActivity, then check what the activity shows and how the result page closes it.
 */
package app.search

import android.os.Looper
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.Prefs
import app.base.framework.core.ui.data.Resource
import app.base.framework.core.ui.page.PageHost
import app.common.core.kit.ui.store.ExtraStore
import app.search.viewmodel.Hotword
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.api.InternalApi
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * JUnit makes a new instance for each test, so setUp starts a fresh server and tearDown shuts
     * it down every time.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // the stores outlive one test's application: start each test with nothing cached
        Prefs.prefs.edit().clear().commit()
        server.start()
        // server.url("/") gives the server's root address with its trailing slash, and the first
        // test checks that the request arrives at exactly that path.
        InternalApi.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds a reply in the shape the model parses: code 0 and a data.list of word objects. For
     * example, words(2) gives {"code":0,"data":{"list":[{"word":"w1"},{"word":"w2"}]}}.
     */
    private fun words(count: Int) =
        (1..count).joinToString(",", "{\"code\":0,\"data\":{\"list\":[", "]}}") { "{\"word\":\"w$it\"}" }

    /** Runs [SearchViewModel.loadHotwords] to its end and gives what it left in [SearchViewModel.hotwords]. */
    private fun load(model: SearchViewModel): Resource<List<Hotword>>? {
        // The model returns the Job of its fetch. Polling isCompleted with a ten-second cap stops
        // a stuck fetch from hanging the test forever.
        val job = model.loadHotwords()
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            // Robolectric runs tasks queued on the main looper only when told, so each pass drains
            // them to let the job move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last drain runs anything the job queued on the main looper as it finished, before
        // hotwords is read.
        shadowOf(Looper.getMainLooper()).idle()
        return model.hotwords.value
    }

    @Test
    fun hotWordsAreFetchedOnceThenServedFromTheCache() {
        // Twelve words are served, so the cap of ten shows in the assertion below: w1 to w10 are
        // kept and w11 and w12 are dropped.
        server.enqueue(MockResponse().setBody(words(12)))
        val first = load(SearchViewModel())
        assertTrue(first is Resource.Success)
        // at most ten words are shown
        assertEquals((1..10).map { "w$it" }.toSet(), first!!.data!!.map { it.text }.toSet())
        // the words are asked at the service's own (hidden) path under its address
        assertEquals("/", server.takeRequest(1, TimeUnit.SECONDS)!!.path)

        // within the hour a new page reads the cache and asks the service nothing
        val second = load(SearchViewModel())
        // The comparison is by set, so the order in which the cache gives the words back does not
        // matter.
        assertEquals(first.data!!.map { it.text }.toSet(), second!!.data!!.map { it.text }.toSet())
        // A request count of one proves the second model never reached the server.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun failedFetchWithNothingCachedLeavesNoWordsAndNoFirstWord() {
        // A 500 reply with an empty cache still ends in a result, and its data is an empty list.
        server.enqueue(MockResponse().setResponseCode(500))
        val model = SearchViewModel()
        val firstWord = model.hotwordState
        // An observer is attached before the load so the first-word state is active while the
        // fetch runs.
        firstWord.observeForever { }
        val state = load(model)
        assertTrue(state!!.data!!.isEmpty())
        assertTrue(firstWord.value is Resource.Error)
    }

    @Test
    fun searchPageShowsTheFragmentItIsGiven() {
        val content = Fragment()
        // The page reads its content fragment from ExtraStore under this key when it is created,
        // so the entry is put before the activity is built.
        ExtraStore.getInstance().put("Contain:Fragment", content)
        val activity = Robolectric.buildActivity(SearchingPageActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // The fragment sits in the activity's own container, which is found through containerId.
        assertSame(content, activity.supportFragmentManager.findFragmentById(activity.containerId))
    }

    @Test
    fun searchPageOpensTheResultForTheWordAndTheResultsBackClosesIt() {
        ExtraStore.getInstance().put("Contain:Fragment", Fragment())
        val activity = Robolectric.buildActivity(SearchingPageActivity::class.java).setup().get()
        // a host that holds no pages opens nothing
        ViewModelProvider(activity).get(SearchViewModel::class.java).openSearchResult("weather", object : PageHost {})
        // ViewModelProvider hands back the same model for this activity. With the activity as
        // host, a result fragment is added, and the looper is drained so the transaction commits.
        ViewModelProvider(activity).get(SearchViewModel::class.java).openSearchResult("weather", activity)
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves that the earlier call with the empty host added no result page.
        val result = activity.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
        val webView = result.requireView().findViewById<WebView>(R.id.web_view)!!
        // The web view loads a URL that ends in the searched word.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("weather"))
        // The toolbar's only ImageButton is its navigation button. Clicking it finishes the whole
        // activity, not just the result fragment.
        val toolbar = result.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }
}
