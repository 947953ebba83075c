/*
 * Binds SessionInfo items into a card with a label, a title and a strip of three images. On each
 * bind the holder fills the text and shows or hides the strip. It then passes the item's callback
 * a SharedViews bundle for a transition. The holder builds that bundle once, from the adapter's
 * key and its bound views, and reuses it on later binds.
 */
package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.news.ui.binding.ImageCardBinding
import app.transition.SessionInfo
import app.transition.SharedViews
import com.android.xpictsouf.tbctssquare.R

class ImageCardAdapter(val key: String) : BaseBindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageCardHolder(inflater.inflate(R.layout.kmd, parent, false))
    }

    inner class ImageCardHolder(itemView: View) : BindingViewHolder<Any, ImageCardBinding>(itemView) {

        // Views shared with the transition, built on first use
        val lazyResult: Lazy<SharedViews> = lazy {
            // The shared views are the label, the title and then the image strip container, in
            // that order. The last list given to SharedViews is empty.
            val sharedViews = arrayListOf<View>(
                (binding as ImageCardBinding).labelView,
                (binding as ImageCardBinding).titleView,
                (binding as ImageCardBinding).CardBinding
            )
            SharedViews(key, itemView.rootView, sharedViews, arrayListOf())
        }

        override fun bindData(data: Any) {
            val item = data as SessionInfo
            (binding as ImageCardBinding).labelView.text = item.label
            (binding as ImageCardBinding).titleView.text = item.title
            // A null or empty list hides the whole strip. Otherwise indices 0 to 2 are read, so a
            // non-empty list needs at least three paths.
            if (item.items.isNullOrEmpty()) {
                (binding as ImageCardBinding).CardBinding.visibility = View.GONE
            } else {
                (binding as ImageCardBinding).CardBinding.visibility = View.VISIBLE
                val loader = ImageLoader.getInstance()
                loader.loadImageWithDefaults((binding as ImageCardBinding).firstImage, item.items!![0])
                loader.loadImageWithDefaults((binding as ImageCardBinding).secondImage, item.items!![1])
                loader.loadImageWithDefaults((binding as ImageCardBinding).thirdImage, item.items!![2])
            }
            // This runs after the views are filled, so the callback gets views already showing
            // this item. The first call builds the lazy bundle.
            item.callback?.accept(lazyResult.value)
        }

    }

}
