package app.news.ad

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ad.model.AdStatusResult
import app.activity.tracker.NewsResultCallback
import app.ad.holder.AdAdapter
import app.ad.slot.AdSlot
import app.transition.LifecycleCallback
import app.transition.SessionInfo
import app.transition.SharedViews
import app.widget.model.TaggedPair
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Registers the rows of a news list: the news items of a channel, and the ad rows between them.
 */
object AdInitHelper {

    /** News rows: the title over its author and time; the item's own callback takes the row's clicks. */
    @JvmStatic
    fun bindChannel(activity: Activity, adapter: MultiTypeAdapter, channelId: String) {
        adapter.register(SessionInfo::class.java, NewsRowBinder(channelId))
    }

    /** Ad rows, loaded into their place when they are bound; their load, show and close reach [callback]. */
    @JvmStatic
    fun bindAdapter(activity: Activity, adapter: MultiTypeAdapter, callback: LifecycleCallback?) {
        adapter.register(
            TaggedPair::class.java,
            AdAdapter(activity as LifecycleOwner, AdEvents(activity, callback))
        )
    }

    class AdEvents(private val activity: Activity, private val callback: LifecycleCallback?) :
        NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>> {
        override fun accept(result: AdStatusResult<AdSlot>) {
            when (result.status) {
                AdStatus.LOAD_SUCCESS -> callback?.onLoad(activity, result.data)
                AdStatus.SHOW_SUCCESS -> callback?.onShow(activity, result.data)
                AdStatus.CLOSE -> callback?.onSkip(activity, result.data)
                else -> Unit
            }
        }
    }

    class NewsRowHolder(val root: LinearLayout, val titleView: TextView, val infoView: TextView) :
        RecyclerView.ViewHolder(root)

    class NewsRowBinder(private val channelId: String) : ItemViewBinder<SessionInfo, NewsRowHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewsRowHolder {
            val context = parent.context
            val padding = (context.resources.displayMetrics.density * 12).toInt()
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.setPadding(padding, padding, padding, padding)
            root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val title = TextView(context)
            title.textSize = 16f
            val info = TextView(context)
            info.textSize = 12f
            root.addView(title)
            root.addView(info)
            return NewsRowHolder(root, title, info)
        }

        override fun onBindViewHolder(holder: NewsRowHolder, item: SessionInfo) {
            holder.titleView.text = item.label ?: item.summary ?: ""
            holder.infoView.text = listOfNotNull(item.title, item.description).joinToString("  ")
            item.callback?.accept(
                SharedViews(channelId, holder.root, listOf(holder.root), listOf(holder.titleView))
            )
        }
    }
}
