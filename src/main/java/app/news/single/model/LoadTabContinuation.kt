package app.news.single.model

import media.model.Resource
import app.fragments.FragmentRegistry
import app.news.manager.NewsLoadManager
import app.news.manager.NewsCacheManager
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * Loads the tabs for [tabIndex] and posts the result to [NewsSingleStore.items].
 */
fun NewsSingleStore.loadTabContinuation(tabIndex: Int) {
    launch {
        val response = if (NewsCacheManager.instance.currentTabId == NewsLoadManager.getInstance().getUserKey()) {
            FragmentRegistry.instance
            if (tabIndex == 0) {
                val cachedTabs = NewsCacheManager.instance.cachedTabs
                if (!cachedTabs.isNullOrEmpty()) {
                    // The first tab reuses the cached tabs of the same source
                    Resource(0, o00o0o.o00o0o(byteArrayOf(), 3), cachedTabs)
                } else NewsLoadManager.getInstance().getCacheStore().loadMessages(tabIndex)
            } else NewsLoadManager.getInstance().getCacheStore().loadMessages(tabIndex)
        } else NewsLoadManager.getInstance().getCacheStore().loadMessages(tabIndex)
        items.postValue(response)
    }
}
