/*
 * Loads content ads through Baidu's NativeCPUManager and exposes the result as a suspend call, and
 * also fetches the hot list through LoadHotNewsTask. loadCpuAd builds a CPUAdRequest from a stored
 * user id, the channel scene, optional keywords, an extra pair and the app's font size setting,
 * then starts the load. The suspended caller continues once CpuAdCallback passes a Resource to
 * ContinuationCallback. The companion object holds a lazily created shared instance and two
 * StringPair channel constants.
 */
package app.news.baidu

import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.Prefs
import core.settings.display.font.FontSizeConfig
import ad.sdk.init.CpuAdCallbacks.CpuAdCallback
import app.transition.SessionInfo
import app.transition.StringPair
import app.util.text.codec.bytes.ArrayStringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import support.text.StringDecoder
import media.model.Resource
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class CpuAdLoader {

    suspend fun loadCpuAd(
        count: Int,
        placementId : String,
        adSlot : StringPair,
        channelId : Int,
        otherInfo: String?
    ): Resource<List<SessionInfo>> {
        // suspendCoroutine cannot be cancelled, so the caller waits until the callback chain
        // resumes it.
        return suspendCoroutine { continuation ->
            val callback = NativeCPUManager(AppHolder.getContext(), placementId, CpuAdCallback(adSlot, ContinuationCallback<SessionInfo>(continuation)))
            val builder = CPUAdRequest.Builder()
            builder.setDownloadAppConfirmPolicy(1)
            // Reuse the stored user id, generating a 16-character one on first use
            var defaultId = Prefs.getString(StringDecoder.decode(byteArrayOf(), 103))
            if (defaultId.isEmpty()) {
                defaultId =
                    UUID.randomUUID().toString()
                        .replace(ArrayStringDecoder.decode(byteArrayOf(), 72), "")
                        .substring(0, 16)
                Prefs.put(ArrayStringDecoder.decode(byteArrayOf(), 49), defaultId)
            }
            builder.setCustomUserId(defaultId)
            builder.setListScene(channelId)
            // Keywords are set only for non-null, non-empty otherInfo, so a null value and a blank
            // value both send none.
            if (otherInfo != null && otherInfo.isNotEmpty()) {
                builder.setKeyWords(otherInfo)
            }
            builder.addExtra(StringDecoder.decode(byteArrayOf(), 11), ArrayStringDecoder.decode(byteArrayOf(), 101))
            FontSizeConfig.getInstance()
            // Setting 0, 1 and 2 map to REGULAR, LARGE and EXTRA_LARGE, and any other value, such
            // as 5 or -1, falls back to REGULAR.
            val fontSize: CpuLpFontSize = when (FontSizeConfig.getInstance().getFontSize()) {
                0 ->  CpuLpFontSize.REGULAR
                1 ->  CpuLpFontSize.LARGE
                2 ->  CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
            builder.setLpFontSize(fontSize)
            // The built request has to be attached before loadAd below, because it is the request
            // that load uses.
            callback.setRequestParameter(builder.build())
            callback.setRequestTimeoutMillis(10000)
            // The width comes from the second element of adSlot; a value that is not a number,
            // such as "abc", falls back to 1022.
            val width = adSlot.second.toIntOrNull() ?: 1022
            callback.loadAd(count, width, true)
        }
    }

    /** Fetches one page of the hot list, searching [keyword] when it is not empty. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchHotNews(page: Int, keyword: String): Resource<List<SessionInfo>> =
        LoadHotNewsTask(this, page, keyword).load() as Resource<List<SessionInfo>>

    /** The first page of the hot list, as the home-screen widget shows it. */
    suspend fun getList(): Resource<List<SessionInfo>> = fetchHotNews(1, "")

    companion object {

        // lazy synchronizes its first initialization by default, and callers read .value to get
        // the single shared loader.
        val lazyInstance = lazy {
            CpuAdLoader()
        }

        val emptyChannel = StringPair(StringDecoder.decode(byteArrayOf(), 58), ArrayStringDecoder.decode(byteArrayOf(), 217))

        val defaultChannel = StringPair(StringDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 41))

        init {
            StringDecoder.decode(byteArrayOf(), 169)
        }
    }
}
