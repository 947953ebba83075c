/*
 * Shows a web page in a WebView, configured from a WebConfig taken out of the global router's
 * argument store. Once the activity exists, it reads the url, title, pageKey and autoReload flag,
 * and looks up an interrupt server through ARouter. It passes that server's handler for this page
 * to the activity-scoped WebViewController while setting up the WebView, then loads the url. Back
 * presses step through the WebView history and leave the screen only when no history remains.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.debug.cache.EventDispatcher
import app.base.core.route.GlobalRouter
import app.ui.container.FragmentContainerActivity
import app.base.ui.component.fragment.binding.BaseBindingFragment
import app.common.util.ext.args.take
import app.pipe.feature.web.databinding.FragmentWebBinding
import app.web.bridge.WebViewController
import app.pipe.feature.web.vm.config.WebConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.web.bridge.ScrollListener
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<FragmentWebBinding>() {
    private var interruptServer: WebViewInterruptServer? = null

    private var autoReload: Boolean = false
    var url = ""
    private var title = ""
    /**
     * Only a starting value: it is overwritten from the config, and an empty key is replaced at
     * the fallback step below.
     */
    private var pageKey = oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 12)
    var isLoading = AtomicBoolean(false)

    private val viewModel by lazy {
        // Scoped to the activity, so other fragments in the same activity share this controller
        // and it outlives this fragment's view.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentWebBinding {
        return FragmentWebBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates and stores the shared router on first use, so the lookup below never runs
        // against a null store.
        val argsStore = GlobalRouter.instance ?: GlobalRouter().also { GlobalRouter.instance = it }
        (argsStore.take(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 104)) as WebConfig?)?.let {
            // All setup runs only when a WebConfig was stored; otherwise the WebView is never
            // initialised or loaded.
            url = it.url
            title = it.title
            pageKey = it.pageKey
            autoReload = it.autoReload

            //web view interrupt server init
            ARouter.getInstance().build(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 79))
                .navigation()
                .let { interruptServeR ->
                    if (interruptServeR is WebViewInterruptServer) {
                        // Any other navigation result is ignored, leaving interruptServer and the
                        // handler null, so the page loads without interception.
                        interruptServer = interruptServeR
                    }
                }

            requireBinding().setVm(viewModel)
            // A null or empty config key is swapped for a fixed fallback before the per-page
            // handler lookup.
            if (pageKey.isNullOrEmpty()) {
                pageKey = o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 75)
            }

            val interruptHandler = interruptServer?.getInterruptHandler(pageKey)

            viewModel.initWebView(
                webView = requireBinding().webView,
                title = title,
                listener = interruptHandler,
                autoReload = autoReload
            )

            // Called after initWebView so the handler receives an already configured WebView; the
            // activity fills two separate parameters.
            interruptHandler?.onWebViewAttached(
                requireActivity(),
                requireActivity(),
                requireBinding().webView
            )
            viewModel.updateUrl(url)

            requireBinding().actionView.setOnClickListener {
                viewModel.onActionClick(requireBinding().webView)
            }

            //init
            requireBinding().webView.loadUrl(url)
            // View.setOnScrollChangeListener exists only from API 23, so older devices get no
            // scroll listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireBinding().webView.setOnScrollChangeListener(ScrollListener(this@WebFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown errors are swallowed so destroying the view cannot crash.
        try {
            requireBinding().webView.apply {
                stopLoading()
                destroy()
            }
        } catch (_: Exception) {
        }
    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Registered once with this fragment as lifecycle owner, so the callback is removed
        // automatically when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }


    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!requireBinding().webView.canGoBack()) {
                // Disabling the callback lets later back presses reach other handlers, and it
                // stays disabled from then on.
                isEnabled = false
                EventDispatcher.onEvent(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 139))
                (activity as? FragmentContainerActivity)?.let { baseActivity ->
                    baseActivity.lifecycleScope.launch {
                        FragmentContainerActivity.navigateBack(baseActivity)
                    }
                }
            } else {
                requireBinding().webView.goBack()
            }
        }
    }

}
