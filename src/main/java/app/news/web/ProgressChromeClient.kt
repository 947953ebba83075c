/*
 * Forwards each WebView load progress value, from 0 to 100, into the shared WebViewModel's
 * progress LiveData.
 */
package app.news.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(private val viewModel: WebViewModel) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.setValue(newProgress)
    }
}
