package app.news.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ad.model.AdStatusResult
import app.activity.tracker.NewsResultCallback
import app.ad.holder.AdAdapter
import app.ad.holder.ArticleAdapter
import app.ad.holder.CardAdapter
import app.ad.holder.ImageCardAdapter
import app.ad.holder.ItemAdapter
import app.ad.holder.ItemCardAdapter
import app.ad.slot.AdSlot
import app.transition.LifecycleCallback
import app.transition.SessionInfo
import app.widget.model.TaggedPair
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Registers the rows of a news list: the news items of a channel (app.ad.holder), and the ad rows between them.
 */
object AdInitHelper {

    /**
     * News rows, one binder a kind of item ([SessionInfo.type], see [rowOf]); a row hands its views to
     * the item's own callback, under the channel's key.
     */
    @JvmStatic
    fun bindChannel(activity: Activity, adapter: MultiTypeAdapter, channelId: String) {
        adapter.register(SessionInfo::class.java).to(
            CardAdapter(channelId),
            ArticleAdapter(channelId),
            ImageCardAdapter(channelId),
            ItemCardAdapter(channelId),
            ItemAdapter(channelId)
        ).withLinker { _, item -> rowOf(item) }
    }

    /**
     * The binder of [item] among those of [bindChannel]: text only (types 0 and 5), pictures (type 1:
     * three side by side when it has three, else one cover), a video cover (type 3), an ad (type 4).
     */
    @JvmStatic
    fun rowOf(item: SessionInfo): Int = when (item.type) {
        1 -> if ((item.items?.size ?: 0) >= 3) 2 else 1
        3 -> 3
        4 -> 4
        else -> 0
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
}
