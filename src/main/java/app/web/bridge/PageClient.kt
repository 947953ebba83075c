/*
 * Tracks whether the current main-frame page load failed, and reports each finished page to a
 * subclass hook and an optional callback. A load error sets the flag, and each new URL navigation
 * through shouldOverrideUrlLoading clears it. As a result, onPageFinished passes the latest load's
 * flag to onPageReady before notifying the callback.
 */
package app.web.bridge

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class PageClient(var callback: WebViewCallback?) : WebViewClient() {
    /**
     * Error flag: 1 after a load error and 0 after a new navigation; onPageFinished reads it as a
     * Boolean.
     */
    var hasError = 0
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.let {
            url?.let { str ->
                onPageReady(it, str, hasError != 0)
                callback?.onUrlLoaded(it, str)
            }
        }
    }

    open fun onPageReady(webView: WebView, url: String, hasError: Boolean) {

    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView, request: WebResourceRequest, error: WebResourceError
    ) {
        // Only main-frame failures set the flag, so a failed subresource such as an image does not
        // mark the page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = 0
        // Returning true for a null view or URL tells the WebView not to load it.
        return if (view == null || url == null) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }
}
