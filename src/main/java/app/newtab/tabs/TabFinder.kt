/*
 * Singleton helpers that find a tab by its type. One maps a type to the TabLayout tab at the same
 * position in a fragment tab list. The other searches the four tab entries from the client config.
 */
package app.newtab.tabs

import app.config.store.ConfigStore
import ads.settings.TabSettings.TabEntry
import app.logging3.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import app.ui.tab.BaseFragmentTab
import com.google.android.material.tabs.TabLayout
import support.text.StringDecoder

object TabFinder {
    /** The finder itself, as the tab manager names it. */
    val instance: TabFinder get() = this

    init {
        // 加载时解码一次，结果未保留
        ArrayStringDecoder.decode(byteArrayOf(), 246)
    }

    /**
     * Assumes tabs and tabLayout share the same order; the first matching type wins, and a missing
     * type is logged and yields null.
     */
    fun tabAtType(tabLayout: TabLayout, tabs: List<BaseFragmentTab>, type: Int): TabLayout.Tab? {
        val index = tabs.indexOfFirst {
            it.type == type
        }

        if (index < 0) {
            Logger.log(ArrayStringDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 45) + type)
            return null
        }
        return tabLayout.getTabAt(index)
    }

    fun findTabByType(tabType: String): TabEntry? {
        val allTab = listOf(
            ConfigStore.getConfig()?.clientConfig?.firstTab,
            ConfigStore.getConfig()?.clientConfig?.secondTab,
            ConfigStore.getConfig()?.clientConfig?.thirdTab,
            ConfigStore.getConfig()?.clientConfig?.fourthTab,
        )
        // If the config or clientConfig is null, every entry is null, and null never equals the
        // non-null tabType, so the result is null.
        return allTab.find {
            it?.type == tabType
        }
    }
}
