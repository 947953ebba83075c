/*
 * Hosts a page whose position and title come from its arguments, shares an activity-scoped
 * PageViewModel, and observes FragmentRegistry listeners through a PageStateObserver tied to the
 * view lifecycle. It may hold one child fragment in pendingFragment, which is removed from the
 * child fragment manager when the view is destroyed.
 */
package app.news.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ApiViewModel
import app.base.binding.BaseVmDbFragment
import app.activity.tracker.storage.LogChannel
import app.logging.Logger
import app.fragments.FragmentRegistry
import app.core.feature.news.databinding.V3yBinding
import app.text.bytes.ByteStrings
import com.android.xpictsouf.tbctssquare.R
import support.text.StringDecoder
import androidx.fragment.app.FragmentTransaction

class ContentFragment : BaseVmDbFragment<ApiViewModel, V3yBinding>() {
    @JvmField var position = 0
    @JvmField var title: String = ""
    @JvmField var pendingFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.v3y

    override fun initData() {
        // Missing arguments give position 0 and an empty title.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 25), 0) ?: 0
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 171), "") ?: ""
    }

    override fun initView() {
        (binding as V3yBinding).contentView.visibility = View.VISIBLE
    }

    override fun initObserver() {
        // Using viewLifecycleOwner detaches the observer when the view is destroyed.
        FragmentRegistry.getInstance().listeners.observe(viewLifecycleOwner, PageStateObserver(this))
    }

    /**
     * Scoped to the activity, so fragments of the same activity get the same PageViewModel
     * instance.
     */
    override fun createViewModel(): ApiViewModel = ViewModelProvider(requireActivity())[PageViewModel::class.java]

    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingFragment()
    }

    /**
     * 如已添加则移除持有的子 fragment，并清空引用
     */
    fun clearPendingFragment() {
        pendingFragment?.let { fragment ->
            val fragmentManager = childFragmentManager
            Logger.info(
                LogChannel,
                StringDecoder.decode(byteArrayOf(), 222),
                ByteStrings.decode(byteArrayOf(), 169) + fragment
            )
            val transaction = fragmentManager.beginTransaction()
            // Only an added fragment is removed; commitAllowingStateLoss lets this run after state
            // has been saved without throwing.
            if (fragment.isAdded) {
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }
        }
        // The reference is cleared even when nothing was removed.
        pendingFragment = null
    }

    companion object {
        // 类加载时预先解码字符串
        init {
            StringDecoder.decode(byteArrayOf(), 79)
            StringDecoder.decode(byteArrayOf(), 136)
            ByteStrings.decode(byteArrayOf(), 126)
        }
    }
}
