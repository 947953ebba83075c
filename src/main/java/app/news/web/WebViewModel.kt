package app.news.web

import android.webkit.WebView
import app.base.ApiViewModel
import o000Oo0O.o0ooO00o.oOO0o0oO

class WebViewModel : ApiViewModel() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var currentUrl: String? = null

    val pageTitle = oOO0o0oO<String>()

    val loadingState = oOO0o0oO<Boolean>()

    val progress = oOO0o0oO<Int>()

    val pageReady = oOO0o0oO<Boolean>()

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
