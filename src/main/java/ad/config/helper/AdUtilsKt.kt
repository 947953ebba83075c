/*
 * Ad helpers: check whether an item's type is in the registry's loaded config, push an AdStatus
 * onto an ADParam, and map a container type string to an AdSource. AdConfigHelper exposes the same
 * three functions as static members for Java callers, and AdChecker and AdUtils both alias that
 * one object.
 */
package ad.config.helper

import app.ad.action.AdTagProvider
import app.ad.action.AdRegistry
import app.ad.slot.AdConfigItem
import app.util.text.codec.bytes.ArrayStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import support.text.StringDecoder

/**
 * Returns false when no config is loaded and when the loaded config lacks this item's type, since
 * == true turns a null result into false.
 */
fun AdConfigItem.canShow() = AdRegistry.get().loadConfig()?.hasType(this) == true

// distribute status
fun ADParam.updateParamStatus(status: AdStatus) {
    AdTagProvider.info(
        StringDecoder.decode(byteArrayOf(), 76),
        StringDecoder.decode(byteArrayOf(), 105) + status
    )

    // Only READY, OPENED and CLOSED change the param; any other status is logged above and
    // otherwise ignored.
    when (status) {
        AdStatus.READY -> {
            setStatusLoadSuccess()
        }
        AdStatus.OPENED -> {
            setStatusOpened()
        }
        AdStatus.CLOSED -> {
            setStatusClosed()
        }
        else -> {}
    }
}

fun parseAdSource(containerType: String?): AdSource {
    // Only the input is lowercased before comparing with the decoded keys; a null type or any
    // unmatched string yields AdSource.UNKNOWN.
    return when (containerType?.lowercase()) {
        ArrayStringDecoder.decode(byteArrayOf(), 36) -> AdSource.ADMOB
        StringDecoder.decode(byteArrayOf(), 210) -> AdSource.GDT
        ArrayStringDecoder.decode(byteArrayOf(), 38) -> AdSource.M_JUHE
        ArrayStringDecoder.decode(byteArrayOf(), 127) -> AdSource.KUAISHOU
        ArrayStringDecoder.decode(byteArrayOf(), 200) -> AdSource.OPPO
        ArrayStringDecoder.decode(byteArrayOf(), 63) -> AdSource.VIVO
        ArrayStringDecoder.decode(byteArrayOf(), 71) -> AdSource.MI
        StringDecoder.decode(byteArrayOf(), 55) -> AdSource.MTG
        StringDecoder.decode(byteArrayOf(), 65) -> AdSource.TOPON
        ArrayStringDecoder.decode(byteArrayOf(), 144) -> AdSource.SIGMOB
        StringDecoder.decode(byteArrayOf(), 164) -> AdSource.IRONS
        StringDecoder.decode(byteArrayOf(), 15) -> AdSource.BAIDU
        StringDecoder.decode(byteArrayOf(), 171) -> AdSource.HEAD_LINE
        else -> AdSource.UNKNOWN
    }
}

/** 以对象形式调用上面的工具函数（AdChecker、AdUtils 为同一对象）。 */
object AdConfigHelper {
    @JvmStatic
    fun canShow(item: AdConfigItem): Boolean = item.canShow()

    @JvmStatic
    fun updateParamStatus(param: ADParam, status: AdStatus) = param.updateParamStatus(status)

    @JvmStatic
    fun parseAdSource(containerType: String?): AdSource = ad.config.helper.parseAdSource(containerType)
}

typealias AdChecker = AdConfigHelper

typealias AdUtils = AdConfigHelper
