/*
 * Shows the news tab and starts the content SDK if it has not yet reported success. initData reads
 * the position argument and makes the content view visible. If DpSdkLauncher.initState is not
 * true, it launches a coroutine on the view model that looks up a config id from the current
 * registry entry's author, stores it in newsId and passes it, or null, to initSdk. initObserver
 * hands later initState changes to NewsTabObserver, bound to the view lifecycle.
 */
package app.news.feed.ui

import android.view.View
import app.base.binding.BaseVmDbFragment
import app.activity.tracker.storage.AppHolder
import app.fragments.DefaultLogger
import app.fragments.FragmentRegistry
import app.main.ui.page.databinding.NewsTabBinding
import ad.sdk.init.DpSdkLauncher
import app.util.text.codec.bytes.ArrayStringDecoder
import com.android.xpictsouf.tbctssquare.R
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder

class NewsFragment : BaseVmDbFragment<NewsViewModel, NewsTabBinding>() {
    @JvmField
    var position: Int = 0

    //获取传递参数，如果为空则使用默认参数
    override fun initData() {
        // If the arguments are null or lack the key, position keeps its current value, which is 0
        // by default.
        position = arguments?.getInt(ArrayStringDecoder.decode(byteArrayOf(), 112), position)?:position
        arguments?.getString(ArrayStringDecoder.decode(byteArrayOf(), 120), "")

        binding.contentView.visibility = View.VISIBLE
        // This is true for both false and null, so a LiveData with no value yet also starts
        // initialization.
        if (DpSdkLauncher.initState.value != true) {// 判断是否已初始化
            viewModel.launch {
                val author: String? = FragmentRegistry.getInstance().current()?.author
                //如果没有author值则记录日志并以null初始化
                val appId = if (author.isNullOrEmpty() == true) {
                    DefaultLogger.info(
                        ArrayStringDecoder.decode(byteArrayOf(), 225),
                        StringDecoder.decode(byteArrayOf(), 40)
                    )
                    null
                } else {
                    // The config result is stored in newsId before it becomes appId.
                    viewModel.repository.getTTConfig(author)
                        .also { viewModel.newsId = it }

                }
                //初始化

                DpSdkLauncher.initSdk(AppHolder.getContext(), appId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sjq
    }

    //初始化UI
    override fun initView() {
    }

    //观察是否成功初始化
    override fun initObserver() {
        // 注册“是否初始化”的status结果
        DpSdkLauncher.initState.observe(viewLifecycleOwner, NewsTabObserver(this))
    }

    /**
     * Because the provider is scoped to this fragment, it returns the same NewsViewModel after
     * configuration changes.
     */
    override fun createViewModel(): NewsViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)

    companion object

}
