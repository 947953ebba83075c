package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.news.ui.CardBinding
import app.transition.SessionInfo
import app.transition.SharedViews
import com.android.xpictsouf.tbctssquare.R

class CardAdapter(val key: String) : BaseBindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.kmx, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingViewHolder<SessionInfo, CardBinding>(view) {
        // Built on first bind and handed to the item's callback.
        val transitionData = lazy {
            SharedViews(
                key,
                view.rootView,
                arrayListOf(
                    (binding as CardBinding).labelView,
                    (binding as CardBinding).iconView,
                    (binding as CardBinding).titleView
                ),
                ArrayList()
            )
        }

        override fun bindData(data: SessionInfo) {
            (binding as CardBinding).labelView.text = data.label
            (binding as CardBinding).iconView.text = data.icon
            (binding as CardBinding).titleView.text = data.title
            data.callback?.accept(transitionData.value)
        }
    }
}
