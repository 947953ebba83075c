/*
 * Shows search results in a web view. After the activity is created, it injects searchKey, sets
 * the toolbar title and prepares the web view through an activity-scoped controller. It then loads
 * a URL built from searchKey or, if that is empty, the activity's search event. The toolbar's back
 * action steps back in web history first, and leaves the container activity only when there is no
 * history. The web view is stopped and destroyed with the fragment's view.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.module.search.databinding.SearchResultBinding
import app.search.viewmodel.SearchViewModel
import app.base.ui.component.fragment.binding.BaseBindingFragment
import app.ui.container.FragmentContainerActivity
import app.web.bridge.WebViewController
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

@Route(path = "/dazibao/search/result")
class SearchResultFragment : BaseBindingFragment<SearchResultBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity get the same controller instance.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewController::class.java)
    }

    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    @Autowired(name = "searchKey")
    @JvmField
    var searchKey: String? = ""

    override fun initLayout() {
        binding.toolbar.setNavigationOnClickListener {
            with(searchViewModel) {
                // run { true } makes the expression true once a step back was taken. A null web
                // view or empty history gives false.
                val hasBack = binding.webView?.let { if (it.canGoBack()) (it.goBack().run { true }) else false }
                    ?: false
                if (!hasBack) {
                    (activity as? FragmentContainerActivity)?.let { FragmentContainerActivity.navigateBack(it) }
                }
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultBinding {
        return SearchResultBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //注册autowired注解
        ARouter.getInstance().inject(this)

        val titleName = o0o000oO.oOOOO00O(byteArrayOf(), 193)
        binding.toolbar.title = titleName

        val webView = binding.webView
        searchViewModel.setupWebView(webView, "", null, false)
        var url = (activityViewModel.searchEvent.value ?: "").toString()
        val key = searchKey
        // A non-empty searchKey overrides the search event. For example, a searchKey of "abc" with
        // an event of "x" loads the prefix plus "abc".
        if (!key.isNullOrEmpty()) {
            url = key
        }
        searchViewModel.setUrl(url)

        binding.reloadButton.setOnClickListener {
            searchViewModel.loadPendingUrl(binding.webView)
        }

        // With no URL from either source, a fixed page loads instead of a prefixed one.
        if (url.isEmpty()) {
            webView.loadUrl(o0o000oO.oOOOO00O(byteArrayOf(), 247))
        } else {
            webView.loadUrl(o00o0o.o00o0o(byteArrayOf(), 54) + url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions while stopping or destroying are swallowed so teardown still completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
        }
    }

    companion object

}
