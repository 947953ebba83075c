/*
 * Keeps one shared NewsCacheManager holding a tab list and the news of the first tab. load starts
 * refresh in a coroutine on the main dispatcher unless the loading flag is set, and passes the
 * Boolean result to the optional callback. refresh decides whether to skip, based on the user key
 * and the time since the last stored success. Otherwise it calls cacheTab and then cache, because
 * cache needs the first tab that cacheTab returns. currentTabId links them: refresh clears it
 * before reloading and sets it only on success, and both cache methods compare against it.
 */
package app.news.manager

import app.activity.tracker.storage.Prefs
import media.model.ActionCallback
import app.fragments.DefaultLogger
import app.fragments.FragmentRegistry
import app.news.ui.NewsChannel
import app.transition.SessionInfo
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

/**
 * 新闻缓存管理器
 * 
 * 负责管理新闻标签和内容的缓存，避免重复加载数据。
 * 实现单例模式确保全局唯一。
 */
class NewsCacheManager {
    
    /**
     * 伴生对象 - 单例实例持有者
     */
    companion object {
        /**
         * 获取单例实例
         * 
         * 使用lazy委托确保线程安全的单例实现，
         * 只有在首次访问时才会创建实例。
         * 
         * @return NewsCacheManager单例实例
         */
        val instance: NewsCacheManager by lazy { NewsCacheManager() }

        /**
         * 刷新新闻缓存
         * 
         * 若键值未变且距上次成功刷新未超过缓存间隔则跳过，
         * 否则加载标签页，再加载首个标签页的新闻内容。
         * 
         * @param manager 缓存管理器
         * @return 是否成功刷新
         */
        suspend fun refresh(manager: NewsCacheManager): Boolean {
            // Stays false on the skip path and on any failed load, so the result is true only
            // after news for the first tab came back non-empty.
            var success = false
            DefaultLogger.d(
                o0o000oO.oOOOO00O(byteArrayOf(), 194),
                o0o000oO.oOOOO00O(byteArrayOf(), 186)
            )
            manager.loading.set(true)
            val key = NewsLoadManager.getInstance().getUserKey()
            // Milliseconds since the time stored in Prefs; with nothing stored, the default 0
            // makes this the whole current epoch time.
            val elapsed = Date().time - Prefs.getLong(o0o000oO.oOOOO00O(byteArrayOf(), 80), 0L)
            val interval = FragmentRegistry.instance.timeoutMillis
            // Skips only when both conditions hold; for example, the same key with 10,000 ms
            // elapsed against a 60,000 ms interval skips, while a different key or 70,000 ms
            // elapsed reloads.
            if (key == manager.currentTabId && elapsed < interval) {
                val builder = StringBuilder()
                    .append(o00o0o.o00o0o(byteArrayOf(), 88)).append(elapsed)
                    .append(o00o0o.o00o0o(byteArrayOf(), 105)).append(interval)
                DefaultLogger.w(
                    o0o000oO.oOOOO00O(byteArrayOf(), 30),
                    oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.o00oO0O0(byteArrayOf(), 149, builder)
                )
            } else {
                // Clearing the ID makes the equality checks in cacheTab and cache fail for a
                // non-empty key, so both fetch again instead of returning their held lists; the ID
                // also stays empty if the loads below fail.
                manager.currentTabId = ""
                val tabs = manager.cacheTab(key)
                if (tabs.isNullOrEmpty()) {
                    DefaultLogger.w(
                        o00o0o.o00o0o(byteArrayOf(), 42),
                        o0o000oO.oOOOO00O(byteArrayOf(), 0)
                    )
                } else {
                    // Only the news of the first tab is loaded.
                    val news = manager.cache(key, tabs[0])
                    if (!news.isNullOrEmpty()) {
                        // Set only on success, so the next refresh with this key and within the
                        // interval takes the skip path.
                        manager.currentTabId = key
                        val time = Date().time
                        Prefs.putLong(o00o0o.o00o0o(byteArrayOf(), 83), time)
                        success = true
                    }
                }
            }
            // Cleared on every path, so later load calls are no longer turned away.
            manager.loading.set(false)
            DefaultLogger.d(
                o0o000oO.oOOOO00O(byteArrayOf(), 170),
                o0o000oO.oOOOO00O(byteArrayOf(), 209) + success
            )
            return success
        }
    }
    
    /**
     * 缓存的标签页数据
     * 
     * 缓存新闻标签页列表，避免重复加载。
     * null表示尚未加载或需要重新加载。
     */
    var cachedTabs: List<app.news.ui.NewsChannel>? = null
    
    /**
     * 缓存的新闻数据
     * 
     * 缓存单个新闻标签页的详细内容。
     * null表示尚未加载或需要重新加载。
     */
    var cachedNews: List<app.transition.SessionInfo>? = null
    
    /**
     * 缓存键值
     * 
     * 当前缓存新闻所属标签页的标识。
     */
    var cacheKey: String? = null
    
    /**
     * 当前标签页ID
     * 
     * 最近一次成功刷新所用的键值，
     * 用于判断缓存是否仍然有效。
     */
    var currentTabId: String = ""
    
    /**
     * 加载状态标志
     * 
     * 线程安全的原子布尔值，
     * 用于防止并发加载请求。
     */
    val loading = AtomicBoolean(false)
    
    /**
     * 加载新闻数据
     * 
     * 协调整个新闻加载流程，包括标签页加载和
     * 首个新闻标签的详细内容加载。
     * 
     * @param callback 加载完成回调，参数表示是否成功
     */
    fun load(callback: ActionCallback<Boolean>?) {
        // A call made while a refresh is running returns here without invoking the callback.
        if (loading.get()) {
            DefaultLogger.d(
                o0o000oO.oOOOO00O(byteArrayOf(), 41),
                o00o0o.o00o0o(byteArrayOf(), 245)
            )
            return
        }
        
        GlobalScope.launch(Dispatchers.Main) {
            // refresh runs on the main dispatcher, so the callback is invoked there as well.
            val result = NewsCacheManager.refresh(this@NewsCacheManager)
            callback?.accept(result)
        }
        
    }
    
    /**
     * 缓存和加载标签页数据
     * 
     * 检查缓存状态并加载标签页数据。
     * 如果缓存有效则直接返回，否则重新加载。
     * 
     * @param tabId 标签页ID
     * @return 标签页数据列表，null表示加载失败
     */
    suspend fun cacheTab(tabId: String) : List<app.news.ui.NewsChannel>? {
        // 检查缓存是否可用
        if (tabId == currentTabId && cachedTabs != null) {
            return cachedTabs
        }
        
        // 重新加载数据
        val tabs = NewsLoadManager.getInstance().getCacheStore().loadMessages(0).data as List<app.news.ui.NewsChannel>?
        if (!tabs.isNullOrEmpty()) {
            // A null or empty result is returned but not stored, so the previous cachedTabs is
            // kept.
            cachedTabs = tabs
        }
        
        return tabs
    }
    
    /**
     * 缓存和加载新闻详情数据
     * 
     * 检查缓存状态并加载指定新闻标签页的详细内容。
     * 如果缓存有效则直接返回，否则重新加载。
     * 
     * @param key 缓存键值
     * @param tab 新闻标签页信息
     * @return 新闻详情列表，null表示加载失败
     */
    suspend fun cache(key: String, tab: app.news.ui.NewsChannel?) : List<app.transition.SessionInfo>? {
        // 检查缓存是否可用
        if (key == currentTabId && cachedNews != null) {
            return cachedNews
        }
        
        // 重新加载数据
        val news = NewsLoadManager.getInstance().loadNews(tab, 1).data as List<app.transition.SessionInfo>?
        if (!news.isNullOrEmpty()) {
            // cacheKey takes the tab's first property, or null when tab is null; as in cacheTab,
            // an empty result changes nothing.
            cacheKey = tab?.first
            cachedNews = news
        }
        
        return news
    }
    
}
