/*
 * Shows a tab strip over a ViewPager of feed pages for one news source. initData reads the
 * starting tab index and tab key from the arguments, then loadTab asks NewsSingleStore to load
 * tabs. The result comes back through items, which NewsTabsObserver watches. The store item found
 * by tabKey receives this fragment's onCreate, onResume and onDestroy calls.
 */
package app.news.single.model

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ad.core.LogTag
import app.fragments.FragmentRegistry
import app.transition.StringPair as Tab
import app.ad.log.log
import app.base.binding.BaseVmDbFragment
import app.feed.refresh.FeedFragment
import app.news.manager.NewsCacheManager
import app.news.ui.NewsTabsBinding
import com.android.xpictsouf.tbctssquare.R
import com.google.android.material.tabs.TabLayout
import o000Oo0O.oO0OooOO.o0o000oO
import androidx.fragment.app.FragmentPagerAdapter
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class NewsMultiFragment : BaseVmDbFragment<NewsSingleStore, NewsTabsBinding>() {

    /**
     * Stays -1 until initData runs; if there are no arguments it becomes 0.
     */
    var initialTab = -1
    /**
     * Key used with viewModel.findItem; it is empty when the argument is missing.
     */
    var tabKey = ""

    /**
     * Created on first use, after the fragment is attached and childFragmentManager can be read.
     */
    val pagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }

    override fun getLayoutId() = R.layout.n2q

    override fun createViewModel(): NewsSingleStore =
        ViewModelProvider(this, ViewModelFactory()).get(NewsSingleStore::class.java)

    override fun initData() {
        initialTab = arguments?.getInt(o0o000oO.oOOOO00O(byteArrayOf(), 131)) ?: 0
        tabKey = arguments?.getString(o0o000oO.oOOOO00O(byteArrayOf(), 234), "") ?: ""
        val state = viewModel.findItem(tabKey)
        state?.onCreate()
        loadTab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.findItem(tabKey)?.onDestroy()
        FragmentRegistry.instance
        // Only the instance opened at tab 0 clears currentTabId. loadTabContinuation compares this
        // value with the user key before it reuses cached tabs.
        if (initialTab == 0) {
            NewsCacheManager.instance.currentTabId = ""
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.findItem(tabKey)?.onResume()
    }

    override fun initObserver() {
        viewModel.items.observe(viewLifecycleOwner, NewsTabsObserver(this))
    }

    override fun initView() {
        binding.tabLayout.addOnTabSelectedListener(TabChangeListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.errorView.setOnClickListener(ReloadClickListener(this))
    }

    fun loadTab() {
        LogTag.NEWS.log(o00o0o.o00o0o(byteArrayOf(), 212), o00o0o.o00o0o(byteArrayOf(), 124) + this)
        // Shows the loading view and hides the error view before the asynchronous load starts.
        // Tapping the error view calls this again through ReloadClickListener.
        binding.loadingView.visibility = View.VISIBLE
        binding.errorLayout.errorView.visibility = View.GONE
        viewModel.loadTabContinuation(initialTab)
    }

    class TabChangeListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        /**
         * Moves the pager to the selected tab's position; a null tab is ignored.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) = tab?.run { viewPager.currentItem = position } ?: Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
     * resumed state.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        /**
         * While this is null the count is 0. The pager calls getItem only for positions below the
         * count.
         */
        @JvmField var tabs: List<Tab>? = null
        override fun getCount() = tabs?.size ?: 0
        override fun getItem(position: Int): Fragment = tabs!![position].let { FeedFragment.newInstance(it.first, it) }
    }

    companion object {
        init {
            o0o000oO.oOOOO00O(byteArrayOf(), 29)
            o0o000oO.oOOOO00O(byteArrayOf(), 238)
            o0o000oO.oOOOO00O(byteArrayOf(), 86)
        }
    }

}
