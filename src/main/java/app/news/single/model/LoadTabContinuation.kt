package app.news.single.model

import media.model.Resource as ApiResponse
import app.fragments.FragmentRegistry as TabConfig
import app.news.manager.NewsLoadManager as NewsSourceManager
import app.news.manager.NewsCacheManager as SingleRepository
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * Loads the tabs for [tabIndex] and posts the result to [NewsSingleStore.items].
 */
fun NewsSingleStore.loadTabContinuation(tabIndex: Int) {
    launch {
        val response = if (SingleRepository.instance.currentTabId == NewsSourceManager.getInstance().getUserKey()) {
            TabConfig.instance
            if (tabIndex == 0) {
                val cachedTabs = SingleRepository.instance.cachedTabs
                if (!cachedTabs.isNullOrEmpty()) {
                    // The first tab reuses the cached tabs of the same source
                    ApiResponse(0, o00o0o.o00o0o(byteArrayOf(), 3), cachedTabs)
                } else NewsSourceManager.getInstance().getCacheStore().loadMessages(tabIndex)
            } else NewsSourceManager.getInstance().getCacheStore().loadMessages(tabIndex)
        } else NewsSourceManager.getInstance().getCacheStore().loadMessages(tabIndex)
        items.postValue(response)
    }
}
