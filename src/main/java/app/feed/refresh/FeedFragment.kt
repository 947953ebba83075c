/*
 * Builds one channel's feed page from the arguments that newInstance stores. initData reads
 * currentId and pendingPair, shows the refresh spinner, and in one launched block loads the
 * history and then fetches page 1. initView routes pull-to-refresh, load-more and empty-view
 * clicks to listener objects that hold this fragment. initObserver sends historyItems and
 * pendingItems to their observers. refresh repeats the page-1 fetch with the same pair.
 */
package app.feed.refresh

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ad.sdk.request.AdRequest
import app.base.binding.BaseVmDbFragment
import app.feed.refresh.databinding.FeedPageBinding
import app.news.ad.AdInitHelper
import app.news.config.ConfigModuleInit
import app.transition.StringPair
import com.android.xpictsouf.tbctssquare.R

/**
 * The feed page of one news channel: the cached history first, then page 1 of the channel, more
 * pages as the list reaches its end, and ad rows between the items (see [NewsSingleViewModel]).
 */
class FeedFragment : BaseVmDbFragment<NewsSingleViewModel, FeedPageBinding>() {

    /** The page's key in the fragment registry; its ad callbacks are found under it. */
    @JvmField
    var currentId = ""

    /** The channel the page shows; null loads the source's default list. */
    @JvmField
    var pendingPair: StringPair? = null

    override fun getLayoutId() = R.layout.feed_page

    override fun createViewModel(): NewsSingleViewModel =
        ViewModelProvider(this, PresenterFactory())[NewsSingleViewModel::class.java]

    fun getPresenter(): NewsSingleViewModel = viewModel

    /**
     * The values are read on first access, not at creation. Read before initData, it would use an
     * empty id and a null pair.
     */
    val feedAdapter by lazy {
        AdRequest().apply {
            // A null channel is passed as an empty string.
            AdInitHelper.bindChannel(requireActivity(), this, pendingPair?.second ?: "")
            AdInitHelper.bindAdapter(requireActivity(), this, viewModel.findItem(currentId))
        }
    }

    override fun initData() {
        // A missing bundle or missing key both give "", so currentId is never null.
        currentId = arguments?.getString(KEY_TITLE, "") ?: ""
        pendingPair = arguments?.getParcelable(KEY_PAIR)
        binding.swipeRefresh.isRefreshing = true
        // loadHistory is called before the page-1 fetch is started within the same block.
        viewModel.launch {
            viewModel.loadHistory(pendingPair)
            FetchNewsBlock(true, viewModel, pendingPair, null).invoke()
        }
    }

    override fun initView() {
        binding.emptyLayout.emptyView.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.swipeRefresh.setOnLoadListener(RetryCallback(this))
        binding.emptyLayout.emptyView.setOnClickListener(RetryClickListener(this))
    }

    override fun initObserver() {
        viewModel.historyItems.observe(viewLifecycleOwner, NewsResultObserver(this))
        viewModel.pendingItems.observe(viewLifecycleOwner, LoadMoreObserver(this))
    }

    /** Loads page 1 again, in place of the list shown. */
    fun refresh() {
        // The safe call skips the close when no item is registered under currentId.
        viewModel.findItem(currentId)?.onClose()
        binding.emptyLayout.emptyView.visibility = View.GONE
        // The spinner is set only when it is not already showing, such as when a pull started it.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.launch(FetchNewsBlock(true, viewModel, pendingPair, null))
    }

    class PresenterFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsSingleViewModel(ConfigModuleInit()) as T
    }

    companion object {
        private const val KEY_TITLE = "feed_title"
        private const val KEY_PAIR = "feed_pair"

        @JvmStatic
        fun newInstance(title: String, pair: StringPair?): FeedFragment = FeedFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putParcelable(KEY_PAIR, pair)
            }
        }
    }
}
