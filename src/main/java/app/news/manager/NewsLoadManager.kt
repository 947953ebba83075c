/*
 * Loads news or tab lists from one of two NewsRepository implementations, choosing the
 * implementation again on every call from the current app configuration. loadNews fills in a
 * default key pair when none is given and loads either news or tabs. On page 1 it also writes the
 * result to the repository's cache and logs whether the write succeeded. The single instance is
 * created lazily through the companion object.
 */
package app.news.manager

import app.util.text.codec.bytes.ArrayStringDecoder
import app.fragments.DefaultLogger
import app.fragments.FragmentRegistry
import app.news.baidu.News360Impl
import app.news.baidu.NewsBaiduImpl
import app.news.source.NewsRepository
import app.transition.SessionInfo
import app.transition.StringPair
import support.text.StringDecoder
import media.model.Resource

/**
 * @Description :加载新闻管理器
 */
class NewsLoadManager {

    companion object {
        @JvmField
        val instance = lazy { NewsLoadManager() }

        init {
            ArrayStringDecoder.ByteStrings.decrypt(byteArrayOf(), 91)
        }

        fun getInstance() = instance.value
    }

    /**
     * 加载新闻
     * @param stringPair 为空时加载tabs
     * @param pageNoIndex Int：加载的页，为1时写入缓存
     * @return 加载结果
     */
    suspend fun loadNews(stringPair: StringPair?, pageNoIndex: Int): Resource<List<SessionInfo>> {
        // stringPair1 is the cache key for the page-1 write; when stringPair is null it falls back
        // to a fixed default pair.
        val stringPair1 = stringPair ?: StringPair(ArrayStringDecoder.ByteStrings.decrypt(byteArrayOf(), 215), StringDecoder.decrypt(byteArrayOf(), 179))
        // The branch tests the original nullable argument, so a null stringPair loads tabs rather
        // than news.
        val result = if (stringPair != null) {
            getCacheStore().loadNews(stringPair1, pageNoIndex)
        } else {
            getCacheStore().loadTabs(pageNoIndex)
        }
        // Only page 1 is cached, so later pages never overwrite it.
        if (pageNoIndex == 1) {
            val writSuccess = getCacheStore().writeNewsCache(stringPair1, result.data)
            DefaultLogger.instance.info(
                ArrayStringDecoder.ByteStrings.decrypt(byteArrayOf(), 159),
                ArrayStringDecoder.ByteStrings.decrypt(byteArrayOf(), 246) + writSuccess
            )
        }
        return result
    }

    fun getCacheStore(): NewsRepository {
        // getCacheStore is called on each use, so the load and the cache write each pick their
        // repository anew.
        return if (getUserKey() == StringDecoder.decrypt(byteArrayOf(), 139))
            NewsBaiduImpl.newsImplProvider.value
        else
            News360Impl.instanceLazy.value
    }


    fun getUserKey(): String {
        // 没有当前配置与配置中没有 appId 时使用不同的默认值
        val current = FragmentRegistry.Companion.getInstance().current()
            ?: return StringDecoder.decrypt(byteArrayOf(), 170)
        // A missing current config and a config with a null appId return two different fallback
        // keys.
        return current.appId
            ?: ArrayStringDecoder.ByteStrings.decrypt(
                byteArrayOf(),
                46
            )
    }
}
