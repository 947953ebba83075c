/*
 * Tracks the loading of one configured ad slot, starting a timeout as soon as the wrapper is
 * built. A load ends in one of three ways: showAd delivers an ad and marks LOAD_SUCCESS,
 * onLoadFailed records a failure, or the timeout fires and runs finishLoad. finishLoad records
 * LOAD_FAILED if no ad was received, then LOAD_END, then releases the tracker. Shown params that
 * adConfig.canShow() accepts are marked as shown and cached as a NativeAdWrapper under
 * adConfig.value.
 */
package ad.sdk.session.status

import app.ad.action.AdTagProvider
import app.ad.cache.AdCacheManager
import app.ad.slot.AdConfigItem
import app.logging.Logger
import ad.config.helper.canShow
import ad.config.helper.updateParamStatus
import ad.nativeview.NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import support.text.StringDecoder
import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder
import ad.mediation.api.callback.AdError
import ad.mediation.api.callback.listener.AdWrapperListener

/**
 * timeoutMs is 30000 unless the caller passes another value.
 */
open class AdWrapper(
    val adConfig: AdConfigItem,
    val timeoutMs: Long = 30000,
) : AdStatusTracker() , AdWrapperListener{

    val logTag = ObfuscatedTextDecoder.buildWithSuffix(
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 65)), adConfig.key, ']'
    )

    val tag: String get() = logTag

    init {
        // The timer starts during construction, so the timeout is counted from object creation and
        // not from logStart.
        startTimeout(timeoutMs)
    }

    /** 超时仍未有结果：按加载结束处理。 */
    override fun onTimeout() {
        // The flag is set before finishLoad, so state checked during the finish already reports
        // the timeout.
        timedOut.set(true)
        finishLoad()
    }

    override fun showAd(param: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 98)).append(tag)
            .append(StringDecoder.decode(byteArrayOf(), 4)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 95, builder))
        if (param != null) {
            // A null param, or a config that refuses to show, skips caching but can still reach
            // the success check below.
            var showAd = adConfig.canShow()
            if (showAd) {
                // Mark the param as shown and cache a native wrapper for this slot
                param.updateParamStatus(AdStatus.SHOW_SUCCESS)
                val ad = NativeAdWrapper(adConfig, param)
                AdCacheManager.instance.addAd(adConfig.value, ad)
            }
        }
        // LOAD_SUCCESS is recorded only once: if an ad is already held, a load is still in
        // progress or the tracker has been released, the status is left as it is.
        if (!hasAd() && !isLoading.get() && !isReleased.get()) {
            updateStatus(AdStatus.LOAD_SUCCESS)
        }
    }

    override fun onLoadFailed() {
        Logger.info(AdTagProvider, logTag, ByteStrings.decode(byteArrayOf(), 153))
        // Unlike finishLoad, this records the failure reason and LOAD_END but does not call
        // release.
        updateStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 44))
        updateStatus(AdStatus.LOAD_END)
    }

    fun logStart() {
        val builder = StringBuilder().append(ByteStrings.decode(byteArrayOf(), 101)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 192, builder))
    }

    fun logFailure(error: AdError) {
        Logger.info(AdTagProvider, logTag, ByteStrings.decode(byteArrayOf(), 190) + error.describe())
    }

    override fun logShow(param: ADParam?, error: AdError?) {
        // With a null param only a fixed placeholder is logged; otherwise position, type,
        // strategy, platform, id and ecpm follow in that order, and a null error prints as null.
        Logger.info(AdTagProvider, logTag, "${StringDecoder.decode(byteArrayOf(), 214)}${
            if (param == null) {
                ByteStrings.decode(byteArrayOf(), 141)
            } else {
                ByteStrings.decode(byteArrayOf(), 150) + param.positionName +
                        StringDecoder.decode(byteArrayOf(), 26) + param.type +
                        ByteStrings.decode(byteArrayOf(), 189) + param.strategyName +
                        StringDecoder.decode(byteArrayOf(), 242) + param.platformName +
                        ByteStrings.decode(byteArrayOf(), 222) + param.id +
                        ByteStrings.decode(byteArrayOf(), 228) + param.ecpm
            }
        }${StringDecoder.decode(byteArrayOf(), 253)}${error?.describe()}"
        )
    }

    override fun finishLoad() {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 42)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 167, builder))
        // Failure is recorded only when no ad arrived. A wrapper that already had LOAD_SUCCESS
        // gets just LOAD_END.
        if (!hasAd()) {
            updateStatus(AdStatus.LOAD_FAILED)
        }
        updateStatus(AdStatus.LOAD_END)
        // Release comes after both status updates, so listeners see LOAD_END before the tracker is
        // released.
        release()
    }

}
