/*
 * Shows each TaggedPair in a RecyclerView row made of a plain FrameLayout, and loads an ad into it
 * the first time the row is bound. onCreateViewHolder builds the frame in code and wraps it in a
 * FrameHolder, whose ViewGroupContainer is where ads are placed. onBindViewHolder checks the
 * item's source. When it is null, it builds an AdSlot from the item, asks AdLoader to fetch, and
 * saves the result on the item.
 */
package app.ad.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.activity.tracker.NewsResultCallback
import ad.container.ContainerFactory
import ad.container.ViewGroupContainer
import app.ad.action.AdLoader
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import app.widget.model.TaggedPair
import app.widget.adapter.BaseAdapter
import com.android.xpictsouf.tbctssquare.R
import androidx.lifecycle.LifecycleOwner

class AdAdapter(
    val adSource: LifecycleOwner,
    val itemSource: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>,
) : BaseAdapter<TaggedPair>() {
    class FrameHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val container: FrameLayout = itemView as FrameLayout

        /**
         * Created once per holder, so every item bound to this row reuses the same container
         * wrapper.
         */
        val groupContainer: ViewGroupContainer = ContainerFactory.create(container)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context)
        frame.id = R.id.xxn
        // Width fills the list and height follows whatever ad content is placed inside.
        frame.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        return FrameHolder(frame)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TaggedPair) {
        holder as FrameHolder
        val source = item.source
        if (source == null) {
            val slot = AdSlot(item.key, adSource, item.first)
            slot.parentEntry = item.second
            val sourceNew = AdLoader.getInstance().fetchAd(slot, holder.groupContainer, itemSource)
            // Saving the fetched source on the item means that when the row is bound again, for
            // example after scrolling back, the else branch rebinds instead of fetching again.
            item.source = sourceNew
        } else {
            source.bind(holder.groupContainer, item.first, item.second)
        }
    }
}
