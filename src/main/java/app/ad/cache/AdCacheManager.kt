/*
 * Keeps native ad wrappers cached per placement string and answers availability and acquisition
 * queries by combining that cache with the readiness that ADManager reports. countReadyAds first
 * prunes discarded entries, releasing each one. It then adds 1 if the SDK reports the key ready to
 * the number of cached entries that are not locked. acquireAd prefers the highest-ecpm unlocked
 * cached ad. Failing that, it wraps a ready ADParam from ADManager and caches it through addAd.
 * One shared instance is created lazily through the companion.
 */
package app.ad.cache

import ad.config.helper.AdConfigHelper
import ad.nativeview.NativeAdWrapper
import app.ad.action.AdTagProvider
import app.ad.action.AdRegistry
import app.ad.slot.AdConfigItem
import app.logging.Logger
import app.sdk.ads.holder.AdSdkHolder
import support.text.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder

class AdCacheManager {

    companion object {
        @get:JvmName("instance")
        val instance: AdCacheManager by lazy {
            AdCacheManager()
        }

        @JvmStatic
        fun getInstance(): AdCacheManager = instance

        init {
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 74)
        }
    }

    @JvmField
    val adsByPlacement: MutableMap<String, MutableList<NativeAdWrapper>> = LinkedHashMap()

    fun getAvailableAds(placement: String): List<NativeAdWrapper>? {
        // Returns null for an unknown placement and an empty list when every entry is locked (lock
        // status 1); the result is a new list, so changing it leaves the cache alone.
        return adsByPlacement[placement]?.filter { it.adParam.getLockStatus() != 1 }
    }

    fun isAvailable(item: AdConfigItem): Boolean {
        // This also prunes discarded cache entries as a side effect of the count.
        return countReadyAds(item) > 0
    }

    fun acquireAd(item: AdConfigItem): NativeAdWrapper? {
        var ad: NativeAdWrapper? = null

        val canShow = AdConfigHelper.canShow(item)
        if (canShow) {
            // For example, with cached ecpms 30 (locked), 50 and 40, the ad with 50 is returned;
            // it stays in the cache.
            ad = getAvailableAds(item.value)?.maxByOrNull { it.ecpm }
        }

        if (ad == null) {
            // obtain the SDK holder before querying ADManager directly
            AdSdkHolder.getInstance()
            val readyParam = ADManager.getInstance().getReadyParam(item.key)
            Logger.info(AdTagProvider, StringDecoder.StringDecryptorUtil(byteArrayOf(), 213), StringDecoder.StringDecryptorUtil(byteArrayOf(), 78) + readyParam)
            if (readyParam != null) {
                // The status update needs canShow, but a ready param is still wrapped and cached
                // when canShow is false.
                if (canShow) {
                    AdConfigHelper.updateParamStatus(readyParam, AdStatus.SHOW_SUCCESS)
                }
                ad = NativeAdWrapper(item, readyParam)
                // Cached so that later calls to getAvailableAds and findResource can return it.
                addAd(item.value, ad)
            }
        }
        return ad
    }

    fun addAd(slot: String, ad: NativeAdWrapper) {
        // The list for a slot is created on its first add.
        adsByPlacement.getOrPut(slot) { ArrayList() }.add(ad)
    }

    fun countReadyAds(item: AdConfigItem): Int {
        // obtain the SDK holder before querying ADManager directly
        AdSdkHolder.getInstance()
        // SDK readiness adds at most 1 to the total, however many ads the SDK holds.
        val adCount = if (ADManager.getInstance().isADReady(item.key)) 1 else 0

        val placement = item.value
        val cachedAds = adsByPlacement[placement]
        if (!cachedAds.isNullOrEmpty()) {
            // An explicit iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            val iterator = cachedAds.iterator()
            while (iterator.hasNext()) {
                val ad = iterator.next()
                val param = ad.adParam
                if (param.isDiscarded) {
                    val title = StringDecoder.StringDecryptorUtil(byteArrayOf(), 221)
                    val message = StringBuilder()
                    ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 192, message, placement)
                    Logger.info(AdTagProvider, title, message.append(StringDecoder.StringDecryptorUtil(byteArrayOf(), 40)).append(ad.ecpm).toString())
                    // Released before removal so the wrapper drops its resources before it leaves
                    // the cache.
                    ad.release()
                    iterator.remove()
                }
            }
        }

        val availableCount = getAvailableAds(item.value)?.size ?: 0
        val summaryTitle = ArrayStringDecoder.decode(byteArrayOf(), 149)
        val summary = StringBuilder()
        ObfuscatedTextDecoder.appendDecodedInt(byteArrayOf(), 63, summary, adCount)
        Logger.info(AdTagProvider, summaryTitle, summary.append(StringDecoder.StringDecryptorUtil(byteArrayOf(), 124)).append(availableCount).toString())
        // For example, SDK ready plus cached entries that are discarded, locked and plain gives 1
        // + 1 = 2 after pruning.
        return adCount + availableCount
    }

    /** 按广告位 id 取 ecpm 最高的可用缓存广告。 */
    fun findResource(placement: String): NativeAdWrapper? = getAvailableAds(placement)?.maxByOrNull { it.ecpm }

    /** 广告位（按名）是否有可用广告。 */
    fun loadAd(placementId: String): Boolean =
        AdRegistry.instance.getAdConfig(placementId)?.let { isAvailable(it) } ?: false
}
