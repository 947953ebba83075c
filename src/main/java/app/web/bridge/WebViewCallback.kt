/*
 * Declares hooks for when a WebView is attached with its lifecycle owner and when a URL loads.
 */
package app.web.bridge

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebViewCallback {
    fun onWebViewAttached(context: Context, include: LifecycleOwner, webView: WebView)

    fun onUrlLoaded(view: WebView, url: String)
}
