/*
 * Shows a pull-to-refresh list of hot news results for a channel id and keyword taken from the
 * fragment arguments. initView sets up the edge-to-edge window, the list and the listeners, and
 * initData copies the arguments into the view model, looks up an adapter for the channel in
 * FragmentRegistry, may preload an ad and starts the first load. initObserver sends refresh
 * results and load-more results to two separate observers that both receive this fragment. The
 * lazy request reads channelId and adapter from the view model, so it must not be read before
 * initData has set them.
 */
package app.hotnews

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.xpictsouf.tbctssquare.R
import ad.sdk.request.AdRequest
import app.ad.action.AdLoader
import app.base.binding.BaseVmDbFragment
import support.strings.StringDecryptorUtil
import app.fragments.FragmentRegistry
import app.news.ad.AdInitHelper
import app.main.news.impl.databinding.PcnBinding
import app.text.bytes.ByteStrings
import app.activity.tracker.storage.ThemeColors

class ResultListFragment : BaseVmDbFragment<HotNewsViewModel, PcnBinding>() {

    override fun getLayoutId() = R.layout.pcn

    override fun createViewModel(): HotNewsViewModel {
        return ViewModelProvider(this, HotNewsViewModelFactory())[HotNewsViewModel::class.java]
    }

    override fun initView() {
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            // These flags let the layout draw behind the transparent status bar set just above.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = attributes
                // From Android P on, the content may also extend into the display cutout on the
                // short edges.
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = layoutParams
            }
        }
        binding.emptyLayout.emptyView.visibility = View.GONE
        binding.backView.setOnClickListener(FragmentCloseListener(this))

        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), ThemeColors.getPrimaryColor(requireContext())))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        binding.refreshLayout.setOnRefreshListener { reload() }
        // Load-more uses the same view model call as a refresh, but with false, and its results
        // arrive through loadMoreResult.
        binding.refreshLayout.setOnLoadListener { viewModel.loadHotNews(false) }
        binding.emptyLayout.emptyView.setOnClickListener { reload() }
    }

    override fun initData() {
        // A missing bundle or key gives an empty channel id rather than null.
        val channelId = arguments?.getString(ByteStrings.decode(byteArrayOf(), 93), "") ?: ""
        val keyword = arguments?.getString(StringDecryptorUtil.decrypt(byteArrayOf(), 252), "") ?: ""

        binding.keywordView.text = keyword
        binding.refreshLayout.isRefreshing = true
        viewModel.channelId = channelId
        viewModel.cursor = keyword
        viewModel.adapter = FragmentRegistry.getInstance().find(channelId)

        if (!AdLoader.getInstance().isAdReady(StringDecryptorUtil.decrypt(byteArrayOf(), 201))) {
            AdLoader.getInstance().preloadAd(ByteStrings.decode(byteArrayOf(), 224))
        }
        viewModel.loadHotNews(true)
    }

    override fun initObserver() {
        viewModel.refreshResult.observe(viewLifecycleOwner, HotResultObserver(this))
        viewModel.loadMoreResult.observe(viewLifecycleOwner, HotListObserver(this))
    }

    fun reload() {
        viewModel.adapter?.onClose()
        binding.emptyLayout.emptyView.visibility = View.GONE
        // Pull-to-refresh has already set this flag, so it only needs setting here when the reload
        // comes from the empty view.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.loadHotNews(true)
    }

    /**
     * Built once on first access, so later changes to channelId or adapter do not reach this
     * request.
     */
    val request by lazy {
        AdRequest().apply {
            AdInitHelper.bindChannel(requireActivity(), this, viewModel.channelId)
            AdInitHelper.bindAdapter(requireActivity(), this, viewModel.adapter)
        }
    }

    companion object {
        init {
            // Decrypted once at class load; the results are not used.
            StringDecryptorUtil.decrypt(byteArrayOf(), 153)
            StringDecryptorUtil.decrypt(byteArrayOf(), 29)
        }
    }
}
