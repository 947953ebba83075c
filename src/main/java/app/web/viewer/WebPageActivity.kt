/*
 * Shows a single web page in a WebView. The companion's startActivity puts a name, URL and mode
 * into the intent and stores a callback to run when the screen is destroyed. initView reads those
 * extras back, quits early on an empty URL, configures the WebView, routes page events to
 * WebViewModel through its clients and starts loading. initObserver then feeds the model's
 * LiveData back into the screen. Back navigation walks the WebView history before finishing, and
 * onDestroy tears down the WebView before firing and clearing the stored callback.
 */
package app.web.viewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import media.model.ActionCallback
import app.base.binding.BaseVmDbActivity
import app.ad.action.display.AdContainer
import app.ad.action.AdLoader
import app.activity.tracker.util.logging.logError
import app.activity.tracker.util.logging.logInfo
import app.activity.tracker.storage.LogChannel
import app.main.ui.page.databinding.NewsBinding
import base.widget.factory.DefaultAdViewFactory
import app.news.web.ProgressChromeClient
import app.news.web.PageEventClient
import app.news.web.WebViewModel
import app.news.web.DownloadIntentListener
import app.news.web.LoadingVisibilityObserver
import app.news.web.OpenUrlClickListener
import app.news.web.ProgressObserver
import app.news.web.ProgressVisibilityObserver
import app.news.web.TitleObserver
import app.widget.hot.HotWidgetUpdater
import lib.crypto.StringCipher
import o000Oo0O.oO0OooOO.o0o000oO

class WebPageActivity : BaseVmDbActivity<WebViewModel, NewsBinding>() {

    companion object Launcher {
        /**
         * Held in the companion, so only one callback exists at a time. A second launch before the
         * first screen is destroyed replaces it, and whichever screen is destroyed first fires it.
         */
        private var finishCallback: ActionCallback<Boolean>? = null

        init {
            // Decoded values are not kept.
            StringCipher.decode(byteArrayOf(), 202)
            o0o000oO.oOOOO00O(byteArrayOf(), 193)
            o0o000oO.oOOOO00O(byteArrayOf(), 226)
            o0o000oO.oOOOO00O(byteArrayOf(), 205)
        }

        fun startActivity(context: Context, name: String, url: String, mode: Int, finish: ActionCallback<Boolean>?) {
            val intent = Intent(context, WebPageActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(o0o000oO.oOOOO00O(byteArrayOf(), 201), name)
            intent.putExtra(StringCipher.decode(byteArrayOf(), 20), url)
            intent.putExtra(StringCipher.decode(byteArrayOf(), 199), mode)
            // Stored before the launch; onDestroy runs it once and then clears it.
            finishCallback = finish
            context.startActivity(intent)
        }

        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val companion = this
    }

    /**
     * Pass-through aliases for the base class's binding and viewModel.
     */
    private val dataBinding get() = binding
    private val dataViewModel get() = viewModel

    private var pageName = ""
    var pageUrl = ""
    private var mode = 0

    override fun createViewModel(): WebViewModel = ViewModelProvider(this).get(WebViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.ssj

    override fun initView(savedInstanceState: Bundle?) {
        // Each extra falls back to an empty string or 0 when it is absent or the intent is null.
        pageName = intent?.getStringExtra(StringCipher.decode(byteArrayOf(), 12)) ?: ""
        pageUrl = intent?.getStringExtra(o0o000oO.oOOOO00O(byteArrayOf(), 75)) ?: ""
        mode = intent?.getIntExtra(o0o000oO.oOOOO00O(byteArrayOf(), 137), 0) ?: 0
        LogChannel.logInfo(
            o0o000oO.oOOOO00O(byteArrayOf(), 253),
            o0o000oO.oOOOO00O(byteArrayOf(), 161) + pageName + StringCipher.decode(byteArrayOf(), 208) + pageUrl +
                StringCipher.decode(byteArrayOf(), 165) + mode
        )
        // With no URL there is nothing to load, so the error is logged and the screen closes. The
        // return keeps the rest of initView from touching the WebView or requesting an ad.
        if (pageUrl.isEmpty()) {
            LogChannel.logError(
                o0o000oO.oOOOO00O(byteArrayOf(), 202),
                StringCipher.decode(byteArrayOf(), 23)
            )
            finish()
            return
        }

        dataBinding.titleView.text = pageName

        // Mode 2 clears the hot widget's message and refreshes the widget; every other mode leaves
        // the widget alone.
        if (mode == 2) {
            HotWidgetProvider.setMessage("")
            HotWidgetUpdater.update()
        }
        dataBinding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = o0o000oO.oOOOO00O(byteArrayOf(), 233)
            domStorageEnabled = true
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Both clients are attached before loadUrl, so the very first load already reports page
        // events and progress to the view model.
        dataBinding.webView.webViewClient = PageEventClient(dataViewModel)
        dataBinding.webView.webChromeClient = ProgressChromeClient(dataViewModel)
        dataBinding.webView.setDownloadListener(DownloadIntentListener.INSTANCE)

        dataViewModel.loadUrl(dataBinding.webView, pageUrl)
        // Requests an ad into adContainer with 360 and 0 as size arguments; the trailing lambda is
        // empty, so the outcome is ignored.
        AdLoader.getInstance().requestSizedAd(
            o0o000oO.oOOOO00O(byteArrayOf(), 195),
            AdContainer.wrap(dataBinding.adContainer),
            this,
            DefaultAdViewFactory(),
            360,
            0
        ) { }
    }

    /**
     * Each observer receives this activity and is bound to its lifecycle, so updates stop once the
     * activity is destroyed.
     */
    override fun initObserver() {
        dataViewModel.pageTitle.observe(this, TitleObserver(this))
        dataViewModel.progress.observe(this, ProgressObserver(this))
        dataViewModel.loadingState.observe(this, ProgressVisibilityObserver(this))
        dataViewModel.pageReady.observe(this, LoadingVisibilityObserver(this))
    }

    /**
     * Shared by the system back key and the on-screen back button. It steps back through the
     * WebView history first and finishes only when no history is left.
     */
    fun handleBack() {
        if (dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    /**
     * The WebView is detached from its parent before destroy is called. The callback then fires
     * with true after super.onDestroy, and clearing it stops a later screen from firing the same
     * callback again.
     */
    override fun onDestroy() {
        (dataBinding.webView.parent as? ViewGroup)?.removeView(dataBinding.webView)
        dataBinding.webView.destroy()
        super.onDestroy()
        finishCallback?.accept(true)
        finishCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity's pause to the WebView so it pauses along with the screen.
        dataBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity's resume to the WebView so it resumes along with the screen.
        dataBinding.webView.onResume()
    }

    override fun initData() {
        val window = window
        // Lets content draw behind a transparent status bar.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        // On M and later this assignment replaces the flags set above. LIGHT_STATUS_BAR is added,
        // but LAYOUT_STABLE is dropped because the value is assigned, not or-ed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow()?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // The extra button is hidden here, yet a finish handler is still attached to it below.
        dataBinding.titleBar.extraButton.visibility = View.GONE
        dataBinding.backButton.setOnClickListener {
            handleBack()
        }
        dataBinding.closeButton.setOnClickListener {
            finish()
        }
        // Taps on the error layout's loading view are handled by OpenUrlClickListener, which is
        // given this activity.
        dataBinding.errorLayout.loadingView.setOnClickListener(OpenUrlClickListener(this))
        dataBinding.titleBar.extraButton.setOnClickListener {
            finish()
        }
    }
}
