/*
 * Loads hot news pages through the API held by ConfigHolder and interleaves ad entries into item
 * lists. loadHotNews picks the page number, fetches off the main thread and publishes the result
 * to refreshResult or loadMoreResult. insertItems runs separately on each fetched list. Its
 * hasMore and loadedCount fields carry the ad spacing from one call to the next, so pages must
 * pass through it in display order.
 */
package app.hotnews

import ad.sdk.init.NewsListAds
import app.base.ApiViewModel
import app.news.config.ConfigHolder
import app.fragments.FragmentRegistry
import app.transition.LifecycleCallback
import app.transition.SessionInfo
import app.widget.model.TaggedPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.model.Resource
import androidx.lifecycle.MutableLiveData
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o
import java.util.concurrent.atomic.AtomicInteger

class HotNewsViewModel(private val repository: ConfigHolder) : ApiViewModel() {

    /**
     * Number of items after the last inserted ad, carried into the next call so the spacing
     * continues across pages.
     */
    private var loadedCount = 0

    var adapter: LifecycleCallback? = null

    val refreshResult = MutableLiveData<Resource<List<SessionInfo>>>()

    val loadMoreResult = MutableLiveData<Resource<List<SessionInfo>>>()

    private var pageCounter = AtomicInteger(0)

    /**
     * True until an ad has been placed since the last refresh; it selects the first-ad position
     * (retryCount) instead of the regular spacing (maxRetries).
     */
    private var hasMore = true

    var channelId = ""
    var cursor = ""

    /**
     * Returns a copy of [items] with an ad entry inserted at every configured position,
     * continuing the spacing from the previous call unless [refresh] is set.
     */
    fun insertItems(refresh: Boolean, items: List<Any>): List<Any> {
        val list = items.toMutableList()

        if (refresh) {
            hasMore = true
            loadedCount = 0
        }

        // Example: retryCount 2, maxRetries 4, 10 items on refresh. Ads go in at 2 and 7, index
        // ends at 12, and loadedCount becomes 4, so the next page gets its first ad at position 0.
        var index = computeStartIndex() - loadedCount

        if (index < 0) {
            index = 0
        }

        while (index < list.size) {
            list.add(
                index, TaggedPair(
                    o00o0o.o00o0o(byteArrayOf(), 63),
                    NewsListAds.adView(),
                    NewsListAds.actionView()
                )
            )

            hasMore = false
            index = computeStartIndex() + 1 + index
        }

        loadedCount = list.size - (index - computeStartIndex())

        return list
    }

    // First insertion position before any ad was placed, the spacing afterwards
    private fun computeStartIndex() = when {
        hasMore -> FragmentRegistry.getInstance().retryCount
        else -> FragmentRegistry.getInstance().maxRetries
    }

    fun loadHotNews(isRefresh: Boolean) {
        launch {
            val page = when {
                isRefresh -> 1
                else -> pageCounter.get() + 1
            }

            val api = repository.instanceLazy.value
            val resource = withContext(Dispatchers.IO) {
                api.fetchHotNews(page, cursor)
            }

            if (resource.isEmpty()) {
                pageCounter.set(page)
            }

            when {
                isRefresh -> refreshResult.setValue(resource)
                else -> loadMoreResult.setValue(resource)
            }
        }
    }
}
