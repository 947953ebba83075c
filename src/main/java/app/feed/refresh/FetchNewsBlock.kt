package app.feed.refresh

import app.news.manager.NewsLoadManager
import app.transition.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads one page of [pair]'s news for the feed page: page 1 on [refresh], posted to
 * [NewsSingleViewModel.historyItems]; else the page after the last one loaded, posted to
 * [NewsSingleViewModel.pendingItems]. A page that loads becomes the last one loaded.
 */
class FetchNewsBlock(
    private val refresh: Boolean,
    private val presenter: NewsSingleViewModel,
    private val pair: StringPair?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val page = if (refresh) 1 else presenter.requestCount.get() + 1
        val result = withContext(Dispatchers.IO) {
            NewsLoadManager.getInstance().loadNews(pair, page)
        }
        if (result.isSuccess()) {
            presenter.requestCount.set(page)
        }
        if (refresh) presenter.historyItems.update(result) else presenter.pendingItems.update(result)
    }
}
