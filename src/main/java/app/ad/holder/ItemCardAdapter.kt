/*
 * Each bind sets the label and title, loads the item's first image path into a single icon, and
 * passes the item's callback the holder's SharedViews. That bundle is built once per holder and
 * keyed by the adapter's key.
 */
package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.news.ui.binding.ItemCardBinding
import app.transition.SessionInfo
import app.transition.SharedViews
import com.android.xpictsouf.tbctssquare.R

class ItemCardAdapter(val key: String) : BaseBindingAdapter<SessionInfo>() {



    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return CardHolder(inflater.inflate(R.layout.zpt, parent, false))
    }

    inner class CardHolder(itemView: View) : BindingViewHolder<Any, ItemCardBinding>(itemView) {

        // Views shared with the transition, built on first use
        val lazyResult: Lazy<SharedViews> = lazy {
            // The shared views are the label, the title and the icon, in that order.
            val sharedViews = arrayListOf<View>(
                (binding as ItemCardBinding).labelView,
                (binding as ItemCardBinding).titleView,
                (binding as ItemCardBinding).iconView
            )
            SharedViews(key, itemView.rootView, sharedViews, arrayListOf())
        }

        override fun bindData(data: Any) {
            val item = data as SessionInfo
            (binding as ItemCardBinding).labelView.text = item.label
            (binding as ItemCardBinding).titleView.text = item.title
            // With no paths, an empty path still goes to the loader instead of skipping the load,
            // so the icon is handed to the loader on every bind.
            val coverPath = if (!item.items.isNullOrEmpty()) item.items!![0] else ""
            ImageLoader.getInstance().loadImageWithDefaults((binding as ItemCardBinding).iconView, coverPath)
            item.callback?.accept(lazyResult.value)
        }


    }

}
