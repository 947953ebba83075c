/*
 * Base adapter that keeps its slot and config and logs events under the config key through
 * AdEventLogger. Binding an ad resets the logger state and copies the ad's platform, eCPM and slot
 * extras across. Status reports, errors and release all go through the inherited logger state.
 */
package app.ad.mediation.adapter

import app.ad.action.AdTagProvider
import ad.sdk.session.status.AdEventLogger
import app.ad.mediation.nativeview.LoadedAd
import ad.config.helper.AdUtils
import app.ad.slot.AdConfigItem
import app.ad.slot.AdSlot
import app.logging.info
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import support.text.StringDecoder

/**
 * 适配器基类，对外提供广告配置和广告位
 * 由内部处理一些通用的逻辑，例如绑定广告、状态下发等
 */
abstract class AdAdapterBase(
    private val owner: AdSlot,
    private val boundConfig: AdConfigItem
) : AdEventLogger(boundConfig.key), AdAdapter {

    /**
     * Currently bound ad. Every bindAd call replaces it, including a call with null. release()
     * releases it but does not clear the field.
     */
    var ad: LoadedAd? = null

    open fun getOwner(): AdSlot {
        return owner
    }

    open fun getBoundConfig(): AdConfigItem {
        return boundConfig
    }

    override fun getConfig(): AdConfigItem {
        return getBoundConfig()
    }

    override fun bindAd(ad: LoadedAd?) {
        AdTagProvider.info(
            ArrayStringDecoder.decode(byteArrayOf(), 53),
            StringDecoder.decode(byteArrayOf(), 25) + ad?.adId
        )
        this.ad = ad
        // A null ad only clears the field. The state is not reset and the slot is not touched.
        if (ad != null) {
            resetState()
            val adParam = ad.adParam
            val slot = getOwner()
            // With adParam present, slot.source comes from the platform name and slot.wrapWidth
            // takes the eCPM. Each slot extra entry is also written into the param. Without
            // adParam the slot keeps its old values.
            adParam?.let { param ->
                slot.source = AdUtils.parseAdSource(param.getPlatformName())
                slot.wrapWidth = param.getEcpm()
                slot.extras?.forEach { (k, v) ->
                    param.setExtraInfo(k, v)
                }
            }
        }
    }

    override fun onStatus(status: AdStatus, msg: String) {
        updateStatus(status, msg)
    }

    /**
     * Resets the logger state before releasing the bound ad, if any.
     */
    override fun release() {
        resetState()
        ad?.release()
    }

    /**
     * Runs the inherited error handling first, then logs the description and reports ERROR status.
     */
    override fun onError() {
        super.onError()
        val msg = StringDecoder.decode(byteArrayOf(), 27)
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 199))
            .append(describe())
        AdTagProvider.info(logTag, ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 111, builder))
        updateStatus(AdStatus.ERROR, msg)
    }

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 161)
        }
    }
}
