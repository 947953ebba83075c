/*
 * Adapter for native ads that inflates the xl_ layout. Its holder overrides all four accessors,
 * container, title, subtitle and image, with views from XlBinding.
 */
package app.ad.holder.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activity.tracker.NewsResultCallback
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.feature.news.ui.databinding.XlBinding
import com.android.xpictsouf.tbctssquare.R

class LayoutThreeAdapter(
    val itemSource: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>
) :
    BaseAdAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.xl_, parent, false)
        return LayoutThreeHolder(inflate)
    }

    /**
     * Since every accessor returns a binding view, the base views list gets container, title,
     * subtitle and image in that order, skipping any binding field that is null.
     */
    inner class LayoutThreeHolder(itemView: View) :
        BaseAdHolder<XlBinding>(itemView) {
        override fun image(): ImageView? {
            return binding.image
        }

        override fun container(): ViewGroup? {
            return binding.container
        }

        override fun title(): TextView? {
            return binding.title
        }

        override fun subtitle(): TextView? {
            return binding.subtitle
        }

    }
}
