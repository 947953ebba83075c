package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.news.ui.ItemBinding
import app.transition.SessionInfo
import app.transition.SharedViews
import com.android.xpictsouf.tbctssquare.R

class ArticleAdapter(val key: String) : BaseBindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.uc0, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingViewHolder<SessionInfo, ItemBinding>(view) {
        // Built on first bind and handed to the item's callback.
        val transitionData = lazy {
            SharedViews(
                key,
                view.rootView,
                arrayListOf(
                    (binding as ItemBinding).labelView,
                    (binding as ItemBinding).iconView,
                    (binding as ItemBinding).titleView
                ),
                ArrayList()
            )
        }

        override fun bindData(data: SessionInfo) {
            (binding as ItemBinding).labelView.text = data.label
            (binding as ItemBinding).titleView.text = data.title
            val imageUrl = if (data.items != null && !data.items!!.isEmpty()) data.items!![0] else ""
            ImageLoader.getInstance().loadImageWithDefaults(
                (binding as ItemBinding).iconView, imageUrl
            )
            data.callback?.accept(transitionData.value)
        }
    }
}
