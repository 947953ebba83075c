/*
 * Adapter for native ads that inflates the kxu layout, whose holder supplies only a container
 * view.
 */
package app.ad.holder.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activity.tracker.NewsResultCallback
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.feature.news.ui.databinding.KxuBinding
import com.android.xpictsouf.tbctssquare.R

class LayoutTwoAdapter(
    val itemSource: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>
) :
    BaseAdAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.kxu, parent, false)
        return LayoutTwoHolder(inflate)
    }

    /**
     * Title, subtitle and image stay at the base null defaults, so the views list built by the
     * base holder holds just the container when it is non-null.
     */
    inner class LayoutTwoHolder(itemView: View) :
        BaseAdHolder<KxuBinding>(itemView) {
        override fun container(): ViewGroup? {
            return binding.containerLayout
        }
    }
}
