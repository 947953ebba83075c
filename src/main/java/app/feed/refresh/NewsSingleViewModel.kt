/*
 * Builds list state for a news screen. loadHistory reads cached sessions and publishes them to
 * historyItems. appendHistory inserts ad entries into page lists at spacings from the shared
 * fragment registry. firstLoad picks retryCount for the first gap and maxRetries for later ones,
 * and offset carries the spacing across pages.
 */
package app.feed.refresh

import android.content.Context
import ad.sdk.init.NewsListAds
import app.base.ApiViewModel
import app.fragments.FragmentRegistry
import app.news.config.ConfigModuleInit
import app.news.manager.NewsLoadManager
import app.transition.LifecycleCallback
import app.transition.SessionInfo
import app.transition.StringPair
import app.util.text.codec.bytes.ArrayStringDecoder
import app.widget.model.TaggedPair
import common.live.LiveValue
import support.strings.StringDecryptorUtil
import java.util.concurrent.atomic.AtomicInteger
import media.model.Resource

class NewsSingleViewModel(
    private val repository: ConfigModuleInit,
) : ApiViewModel() {

    var offset = 0

    val historyItems = LiveValue<Resource<List<SessionInfo>>>()
    val pendingItems = LiveValue<Resource<List<SessionInfo>>>()

    // 加载历史记录，结果非空时发布到 historyItems
    suspend fun loadHistory(pair: StringPair?) {
        // A null pair falls back to a default key built from decoded strings.
        val historyPair = pair ?: StringPair(
            StringDecryptorUtil.decrypt(byteArrayOf(), 208),
            ArrayStringDecoder.decode(byteArrayOf(), 212)
        )
        val history = NewsLoadManager.getInstance().getCacheStore().readNewsCache(historyPair)
        // A null or empty result publishes nothing, so observers keep their previous value.
        if (!history.isNullOrEmpty()) {
            historyItems.update(Resource(0, ArrayStringDecoder.decode(byteArrayOf(), 3), history))
        }
    }

    var requestCount = AtomicInteger(0)

    var firstLoad = true

    // 首次插入与之后插入使用不同的间隔
    fun getLimit(): Int {
        return if (firstLoad) {
            FragmentRegistry.instance.retryCount
        } else {
            FragmentRegistry.instance.maxRetries
        }
    }

    fun findItem(code: String): LifecycleCallback? {
        return FragmentRegistry.instance.find(code)
    }

    // 按间隔向列表插入广告项，offset 记录跨页剩余的间隔
    fun appendHistory(activity: Context, isInit: Boolean, list: List<Any>): List<Any> {
        // When the registry flag is set, the list is returned unchanged and offset and firstLoad
        // are left as they were.
        if (FragmentRegistry.instance.enabled) return list
        val newList = list.toMutableList()
        if (isInit) {
            firstLoad = true
            offset = 0
        }
        // Example with retryCount 3 and maxRetries 4 on ten items at init: entries go in at 3 and
        // 8 and index ends at 13. offset becomes 12 - (13 - 4) = 3, so the next page inserts at 4
        // - 3 = 1.
        var index = getLimit() - offset
        if (index < 0) index = 0
        while (index < newList.size) {
            newList.add(
                index,
                TaggedPair(
                    StringDecryptorUtil.decrypt(byteArrayOf(), 11),
                    NewsListAds.adView(),
                    NewsListAds.actionView()
                )
            )
            firstLoad = false
            index += getLimit() + 1
        }
        offset = newList.size - (index - getLimit())
        return newList
    }

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 191)
            ArrayStringDecoder.decode(byteArrayOf(), 164)
        }
    }
}
