/*
 * Binds each SessionInfo into an inflated item view by setting its label, icon and title as plain
 * text. It then hands the holder's shared-view set to the item's callback. That set pairs the
 * adapter's key with the view's root and the three text views, with an empty second list. It is
 * built on the holder's first bind and kept after that.
 */
package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.binding.BaseBindingAdapter
import app.news.ui.KmxBinding
import app.transition.SessionInfo
import app.transition.SharedViews
import com.android.xpictsouf.tbctssquare.R

class CardAdapter(val key: String) : BaseBindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.kmx, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingViewHolder<SessionInfo, KmxBinding>(view) {
        // Built on first bind and handed to the item's callback.
        val transitionData = lazy {
            SharedViews(
                key,
                view.rootView,
                arrayListOf(
                    (binding as KmxBinding).labelView,
                    (binding as KmxBinding).iconView,
                    (binding as KmxBinding).titleView
                ),
                ArrayList()
            )
        }

        override fun bindData(data: SessionInfo) {
            (binding as KmxBinding).labelView.text = data.label
            (binding as KmxBinding).iconView.text = data.icon
            (binding as KmxBinding).titleView.text = data.title
            // This runs on every bind, so a recycled holder passes the same SharedViews instance
            // for each item it shows.
            data.callback?.accept(transitionData.value)
        }
    }
}
