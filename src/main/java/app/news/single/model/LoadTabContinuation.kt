package app.news.single.model

import app.ad.action.ApiResponse
import app.ad.core.TabConfig
import app.news.repository.NewsSourceManager
import app.news.repository.SingleRepository
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * Loads the tabs for [tabIndex] and posts the result to [NewsSingleStore.items].
 */
fun NewsSingleStore.loadTabContinuation(tabIndex: Int) {
    launch {
        val response = if (SingleRepository.instance.sourceKey == NewsSourceManager.instance.getSourceKey()) {
            TabConfig.instance
            if (tabIndex == 0) {
                val cachedTabs = SingleRepository.instance.cachedTabs
                if (!cachedTabs.isNullOrEmpty()) {
                    // The first tab reuses the cached tabs of the same source
                    ApiResponse(0, o00o0o.o00o0o(byteArrayOf(), 3), cachedTabs)
                } else NewsSourceManager.instance.getSource().loadPage(tabIndex)
            } else NewsSourceManager.instance.getSource().loadPage(tabIndex)
        } else NewsSourceManager.instance.getSource().loadPage(tabIndex)
        items.postValue(response)
    }
}
