/*
 * Supplies BaseAdAdapter with holders inflated from the zie layout; each holder hands the base
 * class the image, container, title and subtitle views from its NewsTabItemBinding.
 */
package app.ad.holder.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import media.model.ActionCallback
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.news.ui.NewsTabItemBinding
import com.android.xpictsouf.tbctssquare.R

/**
 * News Tab 列表的广告 Adapter。逻辑见 [BaseAdAdapter]。
 */
class NewsTabAdapter(val callback: ActionCallback<AdStatusResult<AdSlot>>) : BaseAdAdapter() {

    /**
     * The view is inflated without being attached to the parent, since the list attaches item
     * views itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup) =
        ItemHolder(inflater.inflate(R.layout.zie, group, false))

    inner class ItemHolder(view: View) : BaseAdAdapter.BaseAdHolder<NewsTabItemBinding>(view) {
        override fun image() = binding.ivImage
        override fun container() = binding.flContainer
        override fun title() = binding.tvTitle
        override fun subtitle() = binding.tvSubtitle
    }
}
