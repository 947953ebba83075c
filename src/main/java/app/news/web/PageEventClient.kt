/*
 * Turns WebView page events into updates of the WebViewModel's LiveData and decides which URLs
 * stay inside the WebView. onPageStarted sets loadingState and pageReady to true, and a main-frame
 * error clears pageReady. onPageFinished clears loadingState and publishes the title. As a result,
 * pageReady stays false after a failed load until the next page starts.
 */
package app.news.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.activity.tracker.storage.AppHolder
import app.fragments.DefaultLogger
import app.logging.Logger
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class PageEventClient(private val viewModel: WebViewModel) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.info(DefaultLogger, o00o0o.o00o0o(byteArrayOf(), 164), o00o0o.o00o0o(byteArrayOf(), 24))
        viewModel.loadingState.setValue(false)
        view?.also { viewModel.pageTitle.setValue(it.title) }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.info(DefaultLogger, o00o0o.o00o0o(byteArrayOf(), 8), o0o000oO.oOOOO00O(byteArrayOf(), 193))
        viewModel.loadingState.setValue(true)

        viewModel.pageReady.setValue(true)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        // WebResourceError's code and description are only available from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.info(
                DefaultLogger,
                o00o0o.o00o0o(byteArrayOf(), 195),
                "${o00o0o.o00o0o(byteArrayOf(), 169)}${error?.errorCode} ${error?.description}"
            )
        }

        if (request?.isForMainFrame == true) {
            viewModel.pageReady.setValue(false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        Logger.info(
            DefaultLogger,
            o0o000oO.oOOOO00O(byteArrayOf(), 200),
            "${o0o000oO.oOOOO00O(byteArrayOf(), 37)}$url"
        )

        if (view == null || url == null) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        // URLs with either prefix load in the WebView and are recorded as currentUrl; everything
        // else is handed to another app.
        return if (url.startsWith(o0o000oO.oOOOO00O(byteArrayOf(), 115)) ||
            url.startsWith(o00o0o.o00o0o(byteArrayOf(), 103))
        ) {
            viewModel.currentUrl = url
            super.shouldOverrideUrlLoading(view, url)
        } else {
            // Any other scheme is handed to an external app
            try {
                Intent(o00o0o.o00o0o(byteArrayOf(), 111), Uri.parse(url)).apply {
                    // The activity is started from the application context rather than an
                    // Activity, so Android requires a new task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppHolder.context.startActivity(this)
                }
            } catch (e: Exception) {
                // A failure to start the activity is only printed; true is still returned, so the
                // WebView does not load the URL itself.
                e.printStackTrace()
            }
            true
        }
    }
}
