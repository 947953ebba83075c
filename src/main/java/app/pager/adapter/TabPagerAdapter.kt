/*
 * Supplies a pager with the fragments of a tab list, which update replaces wholesale before
 * notifying the pager.
 */
package app.pager.adapter

import android.os.Parcelable
import app.ui.tab.BaseFragmentTab
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    val items = mutableListOf<BaseFragmentTab>()
    override fun getCount(): Int = items.size

    /**
     * Throws if the tab has no fragment.
     */
    override fun getItem(position: Int): Fragment = items[position].fragment!!
    fun update(list: List<BaseFragmentTab>?) {
        items.clear()
        // A null or empty list leaves the adapter with no pages.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * No page state is saved, and restoreState ignores any state it is given.
     */
    override fun saveState(): Parcelable? = null

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    // -2: position unknown, so every page is recreated on refresh
    override fun getItemPosition(item: Any): Int = -2
}
