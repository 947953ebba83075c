package app.pager.adapter

import android.os.Parcelable
import app.ui.tab.BaseFragmentTab
import o000Oo0O.oo0o0ooo.o0000O00.o0oo0O_2
import o000Oo0O.oo0o0ooo.o0000O00.oO00Ooo0

class TabPagerAdapter(fm: o0oo0O_2) : oO00Ooo0(fm, 1) {
    private val items = mutableListOf<BaseFragmentTab>()
    override fun oOO0oOO0(): Int = items.size
    fun update(list: List<BaseFragmentTab>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        o0o000oO()
    }

    override fun o0O0oOOO(): Parcelable? = null

    override fun ooOO0OoO(state: Parcelable?, loader: ClassLoader?) {
    }

    // -2: position unknown, so every page is recreated on refresh
    override fun o0o0OO(item: Any): Int = -2
}
