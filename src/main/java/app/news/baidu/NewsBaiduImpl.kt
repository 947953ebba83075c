/*
 * Serves news feed items by asking the ad SDK's NativeCPUManager for content and turning its
 * asynchronous callback into a suspending result. loadNews checks that the current
 * FragmentRegistry config carries a non-empty app id. It then builds a request with a stored
 * custom user id and a font size, and suspends until the callback resumes it. loadTabs reuses
 * loadNews with the fixed newsSource pair, and loadMessages returns fixed label pairs chosen by
 * its argument. A companion map keeps result lists weakly, keyed by a pair's second value, and is
 * read or written only while the registry is ready.
 */
package app.news.baidu

import ad.sdk.init.CpuAdCallbacks
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.Prefs
import app.news.source.NewsRepository
import app.fragments.FragmentRegistry
import app.transition.SessionInfo
import app.transition.StringPair
import app.util.text.codec.bytes.ArrayStringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import support.text.StringDecoder
import core.settings.display.font.FontSizeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.model.Resource
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

/**
 * Implements NewsRepository; callers that go through the lazy newsImplProvider share one instance.
 */
class NewsBaiduImpl : NewsRepository {
    companion object {
        val newsImplProvider = lazy { NewsBaiduImpl() }

        val newsSource = StringPair(
            ArrayStringDecoder.decode(byteArrayOf(), 149),
            ArrayStringDecoder.decode(byteArrayOf(), 75)
        )

        /**
         * Lists are held through WeakReference, so a cached list can be collected at any time and
         * later reads then return null; writing the same key again replaces the entry.
         */
        val listCache =
            HashMap<String, WeakReference<List<SessionInfo>>>()

        init {
            StringDecoder.decode(byteArrayOf(), 22)
        }
    }

    /**
     * Runs on each construction, so these flags are set before any loadNews call on this instance
     * creates a NativeCPUManager.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Stores the list only when the registry is ready and data is non-null, and returns true in
     * exactly that case.
     */
    override suspend fun writeNewsCache(info: StringPair, data: List<SessionInfo>?): Boolean {
        var result = false
        if (FragmentRegistry.instance.ready && data != null) {
            listCache[info.second] = WeakReference(data)
            result = true
        }
        return result
    }

    /**
     * Gives null when the registry is not ready, when no entry exists for info.second, or when its
     * list has been collected.
     */
    override suspend fun readNewsCache(info: StringPair): List<SessionInfo>? {
        var result: List<SessionInfo>? = null
        if (FragmentRegistry.instance.ready) {
            result = listCache[info.second]?.get()
        }
        return result
    }

    /**
     * Runs on Dispatchers.IO. Each failed precondition yields a Resource with code 1 and its own
     * message instead of throwing, and only a config with a non-empty app id reaches the SDK.
     */
    override suspend fun loadNews(info: StringPair, count: Int): Resource<List<SessionInfo>> =
        withContext(Dispatchers.IO) {
            var t: Resource<List<SessionInfo>>? = null

            val config = FragmentRegistry.instance.current()
            if (config == null) {
                t = Resource(
                    1,
                    StringDecoder.decode(byteArrayOf(), 223)
                )
            } else {
                val appId = config.appIdValue
                if (appId == null) {
                    t = Resource(
                        1,
                        ArrayStringDecoder.decode(byteArrayOf(), 162)
                    )
                } else {
                    val appIdText = appId.getAppId()
                    if (appIdText.isNullOrEmpty()) {
                        t = Resource(
                            1,
                            StringDecoder.decode(byteArrayOf(), 252)
                        )
                    } else {
                        // Suspends until the callback wrapped around this continuation resumes it,
                        // and that value becomes t. The channel passed to loadAd is info.second
                        // parsed as an Int, so "1001" gives 1001 and "abc" falls back to 1022.
                        t = suspendCoroutine { continuation ->
                            val mNewsManager = NativeCPUManager(
                                AppHolder.context, appIdText,
                                CpuAdCallbacks.CpuAdCallback(info, ContinuationCallback<SessionInfo>(continuation))
                            )

                            val cpuRequest = CPUAdRequest.Builder().apply {
                                setDownloadAppConfirmPolicy(1)
                                // A user id stored in Prefs is reused across requests, and a new
                                // one is made and saved only when none is found.
                                var customUserId = Prefs.getString(ArrayStringDecoder.decode(byteArrayOf(), 199))
                                if (customUserId.isEmpty()) {
                                    val uid = UUID.randomUUID().toString()

                                    // A random 36-character UUID string has the decoded text
                                    // removed and is then cut to its first 16 characters.
                                    customUserId = uid.replace(ArrayStringDecoder.decode(byteArrayOf(), 142), "")
                                        .substring(0, 16)

                                    Prefs.putString(ArrayStringDecoder.decode(byteArrayOf(), 100), customUserId)
                                }
                                setCustomUserId(customUserId)
                                setLpFontSize(
                                    when (FontSizeConfig.getInstance().getFontSize()) {
                                        0 -> CpuLpFontSize.REGULAR
                                        1 -> CpuLpFontSize.LARGE
                                        2 -> CpuLpFontSize.EXTRA_LARGE
                                        else -> CpuLpFontSize.REGULAR
                                    }
                                )
                            }.build()

                            // The request is attached before the timeout is set and the load
                            // starts, so the load uses this user id and font size.
                            mNewsManager.setRequestParameter(cpuRequest)

                            // 设置超时时长，单位毫秒
                            mNewsManager.setRequestTimeoutMillis(10000)

                            // 加载广告
                            mNewsManager.loadAd(count, info.second.toIntOrNull() ?: 1022, true)
                        }
                    }
                }
            }

            // Fallback so the function returns a Resource with code 1 if no branch assigned t.
            if (t == null) {
                t = Resource(1, StringDecoder.decode(byteArrayOf(), 247))
            }

            t!!
        }

    /**
     * The channel comes from newsSource.second, or 1022 if that value is not a number.
     */
    override suspend fun loadTabs(count: Int): Resource<List<SessionInfo>> =
        loadNews(newsSource, count)

    /**
     * count picks a fixed list rather than a size. 0 gives 12 pairs, 2 gives 8, and any other
     * value, such as 1, gives an empty list, while the result always carries code 0.
     */
    override suspend fun loadMessages(count: Int): Resource<List<StringPair>> {
        val list = mutableListOf<StringPair>()

        when (count) {
            0 -> {
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 6), ArrayStringDecoder.decode(byteArrayOf(), 4)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 117), ArrayStringDecoder.decode(byteArrayOf(), 123)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 50)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 26), ArrayStringDecoder.decode(byteArrayOf(), 6)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 215)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 120), ArrayStringDecoder.decode(byteArrayOf(), 39)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 110), ArrayStringDecoder.decode(byteArrayOf(), 163)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 210), ArrayStringDecoder.decode(byteArrayOf(), 41)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 48), ArrayStringDecoder.decode(byteArrayOf(), 16)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 177), ArrayStringDecoder.decode(byteArrayOf(), 180)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 3), ArrayStringDecoder.decode(byteArrayOf(), 49)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 168), ArrayStringDecoder.decode(byteArrayOf(), 252)))
            }
            2 -> {
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 64)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 85)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 183), ArrayStringDecoder.decode(byteArrayOf(), 104)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 58), ArrayStringDecoder.decode(byteArrayOf(), 4)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 129), ArrayStringDecoder.decode(byteArrayOf(), 2)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 31), ArrayStringDecoder.decode(byteArrayOf(), 128)))
                list.add(StringPair(StringDecoder.decode(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 170)))
                list.add(StringPair(ArrayStringDecoder.decode(byteArrayOf(), 92), ArrayStringDecoder.decode(byteArrayOf(), 26)))
            }
        }

        return Resource(0, ArrayStringDecoder.decode(byteArrayOf(), 3), list)
    }
}
