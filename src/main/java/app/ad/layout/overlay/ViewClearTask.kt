/*
 * Removes every child view of the given WebView, including any attached banner card.
 */
package app.ad.layout.overlay

import android.webkit.WebView

internal class ViewClearTask(private val webView: WebView) : Runnable {
    override fun run() {
        webView.removeAllViews()
    }

}
