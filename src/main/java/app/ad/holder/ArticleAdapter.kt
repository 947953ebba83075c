/*
 * Binds each SessionInfo into an inflated item view. The holder fills the label and title text,
 * loads the icon image from the first entry of items, and then passes the holder's shared views
 * (label, icon and title) to the item's callback. The shared-view set is created only once per
 * holder, and a recycled holder reuses it for each later item.
 */
package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.news.ui.Uc0Binding
import app.transition.SessionInfo
import app.transition.SharedViews
import com.android.xpictsouf.tbctssquare.R

class ArticleAdapter(val key: String) : BaseBindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.uc0, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingViewHolder<SessionInfo, Uc0Binding>(view) {
        // Built on first bind and handed to the item's callback.
        val transitionData = lazy {
            SharedViews(
                key,
                view.rootView,
                arrayListOf(
                    (binding as Uc0Binding).labelView,
                    (binding as Uc0Binding).iconView,
                    (binding as Uc0Binding).titleView
                ),
                ArrayList()
            )
        }

        override fun bindData(data: SessionInfo) {
            (binding as Uc0Binding).labelView.text = data.label
            (binding as Uc0Binding).titleView.text = data.title
            // If items is null or empty, this falls back to an empty string, so the loader is
            // still called. For example, items ["a", "b"] loads "a".
            val imageUrl = if (data.items != null && !data.items!!.isEmpty()) data.items!![0] else ""
            ImageLoader.getInstance().loadImageWithDefaults(
                (binding as Uc0Binding).iconView, imageUrl
            )
            // The callback runs on every bind, so a rebound holder hands the same SharedViews
            // instance to each new item.
            data.callback?.accept(transitionData.value)
        }
    }
}
