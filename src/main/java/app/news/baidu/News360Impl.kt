/*
 * Fetches news channels and news lists over HTTP and keeps lists in per-key cache files. Each load
 * goes through request, which reads the current news config, gets a NewsApi built for its url,
 * reused while the url stays the same, and hands the block the config's app id and name. Each
 * block maps the server's answer into a Resource: code 0 with the mapped rows, or code 1 with a
 * message. Cache reads and writes run on the IO dispatcher and are delegated to NewsCacheWriter
 * and ReadCacheTask under the pair's second value.
 */
package app.news.baidu

import android.content.Context
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.CacheUtils
import app.fragments.FragmentRegistry
import app.news.api.NewsApi
import app.news.source.NewsRepository
import app.transition.SessionInfo
import app.transition.StringPair
import com.vellafen.apiimpl.news.entity.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.model.Resource
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The news source of the 360 news service: channels and news lists from [NewsApi] at the address
 * of the current news config, the first page of each list kept in a cache file.
 */
class News360Impl : NewsRepository {

    companion object {
        /**
         * Lazy, so the instance is created on the first read of its value and shared after that.
         */
        val instanceLazy = lazy { News360Impl() }

        /** The cache file of [key]: named by the key's digest, in the app's cache folder. */
        fun getCacheFile(repo: News360Impl, key: String): File =
            File(CacheUtils.getCacheDir(AppHolder.context), CacheUtils.digestHex(key))
    }

    /**
     * The url the cached service was built for; both fields are read and written only inside the
     * synchronized service function.
     */
    private var serviceUrl: String? = null
    private var service: NewsApi? = null

    @Synchronized
    private fun service(baseUrl: String): NewsApi {
        val current = service
        // Reuse happens only when the url matches; a changed config url builds a new Retrofit
        // service and replaces both fields together.
        if (current != null && serviceUrl == baseUrl) return current
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NewsApi::class.java).also {
            service = it
            serviceUrl = baseUrl
        }
    }

    /** Runs [block] against the service of the current config, or answers its failure. */
    private suspend fun <T> request(block: suspend (NewsApi, String, String) -> Resource<T>): Resource<T> =
        withContext(Dispatchers.IO) {
            val config = FragmentRegistry.instance.current()
            // A missing config or an empty url answers Resource(1) without any request being made.
            if (config == null || config.url.isEmpty()) {
                Resource(1)
            } else {
                try {
                    // The app id comes from appIdValue when it is set, else from the config's own
                    // appId; the config name is the third argument, which the blocks call pid.
                    block(service(config.url), config.appIdValue?.getAppId() ?: config.appId, config.name)
                } catch (e: Exception) {
                    // Any exception from building the service, the request or the mapping becomes
                    // Resource(1) carrying the exception's message.
                    Resource(1, e.message)
                }
            }
        }

    /**
     * versionName can be null, so an empty string is sent instead.
     */
    private fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    private fun toSessionInfo(news: News, pair: StringPair): SessionInfo = SessionInfo().apply {
        label = news.title
        title = news.source
        description = news.time
        footer = news.url
        items = news.images
        // Type 0 for no images, 1 otherwise; AdInitHelper.rowOf then picks the single-cover row,
        // or the three-image row when there are at least three images.
        type = if (news.images.isNullOrEmpty()) 0 else 1
        this.pair = pair
    }

    override suspend fun writeNewsCache(key: StringPair, news: List<SessionInfo>?): Boolean =
        withContext(Dispatchers.IO) {
            // A null list writes nothing and answers false.
            news != null && NewsCacheWriter(news, this@News360Impl, key.second).writeToCache()
        }

    override suspend fun readNewsCache(key: StringPair): List<SessionInfo>? =
        withContext(Dispatchers.IO) { ReadCacheTask(this@News360Impl, key.second).read() }

    override suspend fun loadNews(key: StringPair, limit: Int): Resource<List<SessionInfo>> =
        request { api, appId, pid ->
            val response = api.fetchNewsList(
                limit.toString(), appVersion(AppHolder.context), pid, key.second, appId
            ).await()
            val list = response.data?.list
            // A nonzero code or a missing list yields Resource(1) with the server's message; only
            // code 0 with a list maps rows.
            if (response.code != 0 || list == null) Resource(1, response.msg)
            else Resource(0, response.msg, list.map { toSessionInfo(it, key) })
        }

    override suspend fun loadTabs(limit: Int): Resource<List<SessionInfo>> =
        request { api, appId, pid ->
            val response = api.fetchMessages(
                limit.toString(), appVersion(AppHolder.context), "", pid, "", appId
            ).await()
            val list = response.data?.list
            if (response.code != 0 || list == null) Resource(1, response.msg)
            else Resource(0, response.msg, list.map { toSessionInfo(it, StringPair(pid, appId)) })
        }

    override suspend fun loadMessages(limit: Int): Resource<List<StringPair>> =
        request { api, appId, pid ->
            val response = api.fetchChannelTabs(
                limit.toString(), appVersion(AppHolder.context), pid, "", appId
            ).await()
            val list = response.data
            if (response.code != 0 || list == null) Resource(1, response.msg)
            else Resource(0, response.msg, list.map { StringPair(it.name ?: "", it.id ?: "") })
        }
}
