/*
 * Contract for a view holding fragment tabs with their ViewPager and TabLayout, letting callers
 * clear tabs or select one by index.
 */
package app.newtab.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.tab.BaseFragmentTab
import com.google.android.material.tabs.TabLayout

/**
 * @description: 标签视图接口
 */
interface TabsView {
    /**
     * 获取标签页列表
     */
    val tabs: List<BaseFragmentTab>

    fun clearTabs()
    fun selectTab(selectedIndex: Int, tab: BaseFragmentTab)
    val viewPager: ViewPager
    val tabLayout: TabLayout
}
