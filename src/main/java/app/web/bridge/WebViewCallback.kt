package app.web.bridge

import android.content.Context
import android.webkit.WebView
import o000Oo0O.o0ooO00o.oO0OooOo_2

interface WebViewCallback {
    fun onWebViewAttached(context: Context, include: oO0OooOo_2, webView: WebView)

    fun onUrlLoaded(view: WebView, url: String)
}
