package ad.sdk.request

import com.drakeet.multitype.MultiTypeAdapter

/**
 * The adapter of a news list with ad rows between the items: its binders are registered per item
 * type (see AdInitHelper); setting [items] replaces the list and [addItems] appends a page to it.
 */
class AdRequest : MultiTypeAdapter() {

    override var items: List<Any>
        get() = super.items
        set(value) {
            super.items = value
            notifyDataSetChanged()
        }

    fun addItems(list: List<Any>) {
        val start = super.items.size
        super.items = super.items + list
        notifyItemRangeInserted(start, list.size)
    }
}
