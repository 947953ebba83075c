/*
 * Adapter for native ads that inflates the qqu layout. Its holder takes a container, a title and
 * an image from the binding and leaves the subtitle unset.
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
import app.feature.news.ui.databinding.QquBinding
import com.android.xpictsouf.tbctssquare.R

class LayoutOneAdapter(
    val itemSource: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>
) :
    BaseAdAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToRoot set to false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        val inflate = inflater.inflate(R.layout.qqu, parent, false)
        return LayoutOneHolder(inflate)
    }

    /**
     * Because subtitle() keeps the base null default, the base views list holds at most container,
     * title and image.
     */
    inner class LayoutOneHolder(itemView: View) :
        BaseAdHolder<QquBinding>(itemView) {
        override fun image(): ImageView? {
            return binding.CardBinding
        }

        override fun container(): ViewGroup? {
            return binding.containerLayout
        }

        override fun title(): TextView? {
            return binding.titleText
        }

    }
}
