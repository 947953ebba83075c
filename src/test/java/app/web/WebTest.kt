/*
 * Tests WebViewController with a real WebView under Robolectric, using URLs from a local
 * MockWebServer. setupWebView enables JavaScript and installs a PageClient. setUrl holds a URL
 * that loadPendingUrl later loads into the view. The test calls the client's finish and error
 * callbacks itself and checks that they reach the WebViewCallback and the controller's
 * pageFinished value.
 */
package app.web

import android.os.Looper
import android.webkit.WebView
import app.activity.tracker.storage.AppHolder
import app.base.framework.core.ui.data.Resource
import app.web.bridge.PageClient
import app.web.bridge.WebViewCallback
import app.web.bridge.WebViewController
import androidx.lifecycle.LifecycleOwner
import android.content.Context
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

@RunWith(RobolectricTestRunner::class)
class WebTest {

    /**
     * Gives real local addresses; it is started before and shut down after each test.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun pageLoadsFromTheServerAndItsEndIsReported() {
        val controller = WebViewController()
        val webView = WebView(RuntimeEnvironment.getApplication())
        val loaded = mutableListOf<String>()
        // Only onUrlLoaded records anything, so the list shows exactly which finished loads
        // reached the page's owner.
        val callback = object : WebViewCallback {
            override fun onWebViewAttached(context: Context, include: LifecycleOwner, webView: WebView) {}
            override fun onUrlLoaded(view: WebView, url: String) {
                loaded.add(url)
            }
        }
        controller.setupWebView(webView, null, callback, false)
        assertTrue(webView.settings.javaScriptEnabled)

        val url = server.url("/page.html").toString()
        // The URL is only stored here. After the looper runs, loadPendingUrl hands it to the view,
        // and the shadow's lastLoadedUrl confirms it arrived.
        controller.setUrl(url)
        shadowOf(Looper.getMainLooper()).idle()
        controller.loadPendingUrl(webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // the page's client hears the load end, tells the page's owner and marks it finished
        val client = shadowOf(webView).webViewClient as PageClient
        // an ordinary link opens in the page
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(webView, server.url("/next.html").toString()))
        // Called directly rather than waiting for a real fetch, so the outcome does not depend on
        // the network.
        client.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(url), loaded)
        // A finish with no prior error yields Success.
        assertTrue(controller.pageFinished.value is Resource.Success)

        // a main-frame error marks the next end of a load as failed
        @Suppress("DEPRECATION")
        client.onReceivedError(webView, -2, "failed", url)
        // Following the main-frame error, the same finish call now turns pageFinished into Error
        // instead of Success.
        client.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.pageFinished.value is Resource.Error)
    }
}
