/*
 * Hosts one tab's content inside a shared container layout. On first visibility it shows a loading
 * view, obtains a child fragment for its tab id, and passes the result to a TabContentObserver,
 * which swaps the loading view for either the content or an empty message. One specific tab id
 * gets its fragment synchronously from FragmentRouter. Every other id loads through
 * TabContainerViewModel inside a coroutine. Subclasses supply the id and may opt into a visible
 * lazy placeholder.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.about.util.AppLog
import app.databinding.TabContainerBinding
import app.fragments.FragmentRouter
import app.base.ui.component.fragment.binding.BindingFragment
import kotlinx.coroutines.launch
import media.model.Resource
import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil

abstract class BaseTabFragment : BindingFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so every tab fragment in the same activity shares one view model
     * instance; resolved lazily because requireActivity only works once attached.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    /**
     * Read only in createBinding, where true shows lazyView and false removes it from layout.
     */
    open fun isLazyLoad(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val tabContainerBinding = TabContainerBinding.inflate(inflater, container, false)
        if (isLazyLoad()) {
            tabContainerBinding.lazyView.visibility = View.VISIBLE
        } else {
            tabContainerBinding.lazyView.visibility = View.GONE
        }
        return tabContainerBinding
    }

    abstract fun getTabId(): String

    /**
     * showProgress runs before either branch because the observer hides loadingView on both the
     * content and the empty outcome.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        AppLog.logError(
            StringDecryptorUtil.decrypt(byteArrayOf(), 129),
            StringDecryptorUtil.decrypt(byteArrayOf(), 211) + getTabId()
        )
        showProgress()
        val model = viewModel
        val activity = requireActivity()
        val tabId = getTabId()
        val callback = TabContentObserver<Any>(this)
        if (tabId == StringDecryptorUtil.decrypt(byteArrayOf(), 62)) {
            // 该标签页的内容直接由路由创建，无需请求数据
            val fragment = FragmentRouter.getInstance()
                .createFragment(0, StringDecryptorUtil.decrypt(byteArrayOf(), 69))
            // When the router returns null, a Resource holding only a message is sent instead, so
            // the observer takes its empty-view branch.
            val result: Resource<Fragment> = if (fragment != null) {
                Resource(0, ArrayStringDecoder.decode(byteArrayOf(), 3), fragment)
            } else {
                val message = StringDecryptorUtil.decrypt(byteArrayOf(), 152)
                Resource(1, message)
            }
            callback.accept(result)
        } else {
            // The coroutine lives in the activity's lifecycle scope, not the fragment's.
            activity.lifecycleScope.launch {
                val result = model.loadDataSync(activity, tabId)
                callback.accept(result)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showProgress() {
        (binding as TabContainerBinding).loadingView.visibility = View.VISIBLE
    }
}
