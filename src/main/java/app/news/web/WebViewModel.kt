/*
 * Holds the URL, title, loading, progress and ready state that PageEventClient and
 * ProgressChromeClient write and the screen observes; loadUrl just hands the URL to the WebView.
 */
package app.news.web

import android.webkit.WebView
import app.base.ApiViewModel
import androidx.lifecycle.MutableLiveData

class WebViewModel : ApiViewModel() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var currentUrl: String? = null

    val pageTitle = MutableLiveData<String>()

    val loadingState = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    val pageReady = MutableLiveData<Boolean>()

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
