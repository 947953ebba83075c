/*
 * Keeps a WebView's setup and exposes its page state as LiveData: pageFinished, progress and
 * pendingUrl. setupWebView enables JavaScript and DOM storage and turns off caching. It also
 * installs one of two PageClient subclasses, a DownloadHandler, and a Chrome client that reports
 * progress and opens a file chooser. An address must be posted through setUrl or updateUrl before
 * loadPendingUrl can load anything.
 */
package app.web.bridge

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.nav.core.UriRouter
import app.base.framework.core.ui.data.Resource
import com.base.ext.android.content.findActivity
import app.text.bytes.ByteStrings
import java.util.Locale
import media.model.ActionCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import o000Oo0O.oO0OooOO.o0o000oO

class WebViewController : ViewModel() {

    val pageFinished = MutableLiveData<Resource<Boolean>>(Resource.Success(true))
    val progress = MutableLiveData<Resource<Int>>(Resource.Error(o0o000oO.oOOOO00O(byteArrayOf(), 180), null))
    /**
     * Starts as an Error with null data, so loadPendingUrl loads nothing until an address is
     * posted.
     */
    val pendingUrl = MutableLiveData<Resource<String>>(Resource.Error(o0o000oO.oOOOO00O(byteArrayOf(), 5), null))

    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The chooser's picked files are returned through fileChooserCallback, and the activity result
     * carries this request code.
     */
    val fileChooserRequestCode = 0x9001

    /**
     * Compared against lowercased schemes, so entries must be lowercase to match.
     */
    val blockedSchemes = listOf<String>()

    fun setUrl(url: String) {
        pendingUrl.postValue(Resource.Success(url))
    }

    fun setupWebView(view: WebView, url: String?, callback: WebViewCallback?, isBrowser: Boolean) {
        view.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // isBrowser picks ExternalLinkClient, which filters links through UriRouter. Otherwise
        // SchemeFilterClient is used, which blocks listed schemes and reports page results.
        view.webViewClient = if (isBrowser) {
            ExternalLinkClient(callback)
        } else {
            SchemeFilterClient(callback)
        }

        view.setDownloadListener(DownloadHandler())

        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                // This runs every time a page reaches 100, not just the first time. When url is
                // set, it runs as script: it is used as-is if it already has the fixed prefix,
                // otherwise the prefix is added.
                if (newProgress == 100) {
                    progress.postValue(Resource.Success(100))
                    // evaluate the given script once loading is complete
                    if (!url.isNullOrEmpty()) {
                        val js = if (url.startsWith(o0o000oO.oOOOO00O(byteArrayOf(), 44))) url else ByteStrings.decode(byteArrayOf(), 35) + url
                        view.evaluateJavascript(js, JsResultCallback(this@WebViewController))
                    }
                } else {
                    progress.postValue(Resource.Loading(newProgress))
                }
                super.onProgressChanged(webView, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored so the chosen files can be handed back to the page when the activity
                // result arrives.
                fileChooserCallback = filePathCallback
                // The !! chain throws if the WebView, its context or an enclosing activity is
                // missing.
                val activity = webView!!.context!!.findActivity()!!
                val intent = Intent(ByteStrings.decode(byteArrayOf(), 203)).apply {
                    addCategory(o0o000oO.oOOOO00O(byteArrayOf(), 124))
                    type = o0o000oO.oOOOO00O(byteArrayOf(), 89)
                }
                try {
                    activity.startActivityForResult(Intent.createChooser(intent, o0o000oO.oOOOO00O(byteArrayOf(), 122)), fileChooserRequestCode)
                } catch (e: Exception) {
                    Toast.makeText(activity, ByteStrings.decode(byteArrayOf(), 184), Toast.LENGTH_SHORT).show()
                }
                // Returning true claims the request even when launching failed and only a toast
                // appeared.
                return true
            }
        }
    }

    var title = ""
    var autoReload = false

    /** Sets up the web page of a pipe page: its title, its interrupt handler and whether it reloads by itself. */
    fun initWebView(webView: WebView, title: String, listener: WebViewCallback?, autoReload: Boolean) {
        this.title = title
        this.autoReload = autoReload
        // The null script and false mean pipe pages get SchemeFilterClient and run no script on
        // load.
        setupWebView(webView, null, listener, false)
    }

    fun updateUrl(url: String) = setUrl(url)

    /** The page's action button loads the page's address again. */
    fun onActionClick(webView: WebView) = loadPendingUrl(webView)

    fun loadPendingUrl(view: WebView) {

        // From API 26 on, hasError is reset to 0 before reloading. This applies only when the
        // client is a PageClient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? PageClient)?.hasError = 0
        }

        // postValue delivers later on the main thread, so calling this right after setUrl may
        // still see the old address.
        pendingUrl.value?.data?.let { view.loadUrl(it) }
    }

    inner class ExternalLinkClient(callback: WebViewCallback?) : PageClient(callback) {
        val linkChecker = HttpUriChecker()
        val urlFilter = UriRouter(linkChecker)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            linkChecker.matched = false
            // Returns true, so the WebView skips the URL, unless openUri returns non-zero and the
            // checker accepted it. matched is reset just before this, so an earlier URL's result
            // cannot carry over.
            return if (urlFilter.openUri(url) != 0 && linkChecker.matched) super.shouldOverrideUrlLoading(view, url) else true
        }
    }

    inner class HttpUriChecker : ActionCallback<Uri> {
        var matched = false
        override fun accept(uri: Uri) {
            uri as Uri?
            matched = uri != null && (uri.scheme.equals(ByteStrings.decode(byteArrayOf(), 160), true) ||
                    uri.scheme.equals(o0o000oO.oOOOO00O(byteArrayOf(), 229), true))
        }
    }

    inner class SchemeFilterClient(callback: WebViewCallback?) : PageClient(callback) {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // A URL with no scheme loads normally. Otherwise loading is cancelled only if the
            // lowercased scheme is in blockedSchemes.
            val scheme = Uri.parse(url).scheme ?: return false
            return scheme.lowercase(Locale.getDefault()) in blockedSchemes
        }

        override fun onPageReady(view: WebView, url: String, failed: Boolean) {
            if (!failed) {
                pageFinished.postValue(Resource.Success(true))
            } else {
                // A failed load still posts true as the Error's data.
                pageFinished.postValue(Resource.Error(ByteStrings.decode(byteArrayOf(), 228), true))
            }
        }
    }
}
