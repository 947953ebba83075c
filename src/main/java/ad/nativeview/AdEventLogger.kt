/*
 * Logs the ad lifecycle callbacks from ADManager through AdTagProvider.info. Each message joins a
 * tag and a prefix, both from the decoder helpers, with the one-line ADParam description that
 * describeParam builds. The result callback takes one branch for SUCCESS and another for every
 * other result. The status callback maps the status constant to a label, and for LoadFail it adds
 * whichever load-error fields are filled. The companion exposes one lazily created shared
 * instance.
 */
package ad.nativeview

import app.ad.action.AdTagProvider
import app.logging.info
import app.sdk.ad.api.AdError
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import support.strings.StringDecryptorUtil

/**
 * 广告生命周期回调：输出日志。
 */
class AdEventLogger : ADManager.o00o0o {
    /** 广告结果回调：成功与失败分别输出日志。 */
    override fun o0000O00(adParam: ADParam, result: ADDefine.ADResult, error: AdError?) {
        // Any result other than SUCCESS logs as a failure. If error is null, error?.describe()
        // gives null, and string concatenation writes it as the text "null".
        if (result == ADDefine.ADResult.SUCCESS) {
            AdTagProvider.info(
                StringDecryptorUtil.decrypt(byteArrayOf(), 247),
                ArrayStringDecoder.decode(byteArrayOf(), 7) + describeParam(adParam)
            )
        } else {
            AdTagProvider.info(
                StringDecryptorUtil.decrypt(byteArrayOf(), 161),
                StringDecryptorUtil.decrypt(byteArrayOf(), 77) + describeParam(adParam) + ArrayStringDecoder.decode(byteArrayOf(), 97) + error?.describe()
            )
        }
    }

    /** 仅记录日志。 */
    override fun o00o0o(adParam: ADParam) {
        // This callback logs only the parameter description, with no result or status.
        AdTagProvider.info(
            StringDecryptorUtil.decrypt(byteArrayOf(), 114),
            StringDecryptorUtil.decrypt(byteArrayOf(), 57) + describeParam(adParam)
        )
    }

    /**
     * No-op: this callback writes no log.
     */
    override fun o00o000O(adParam: ADParam) {}

    /** 将 ADParam 的关键字段格式化成一行文案。 */
    fun describeParam(param: ADParam?): String {
        // A null param returns fixed text instead of throwing, so every caller can pass the param
        // straight through.
        if (param == null) return StringDecryptorUtil.decrypt(byteArrayOf(), 165)
        // Fields are joined in a fixed order: positionName, type, strategyName, platformName, id,
        // ecpm. A label piece comes before each one, and a null field is written as "null".
        return StringDecryptorUtil.decrypt(byteArrayOf(), 227) + param.positionName +
            ArrayStringDecoder.decode(byteArrayOf(), 84) + param.type +
            ArrayStringDecoder.decode(byteArrayOf(), 9) + param.strategyName +
            StringDecryptorUtil.decrypt(byteArrayOf(), 141) + param.platformName +
            StringDecryptorUtil.decrypt(byteArrayOf(), 121) + param.id +
            ArrayStringDecoder.decode(byteArrayOf(), 128) + param.ecpm
    }

    /** 把广告状态码映射为说明文字，并拼接错误详情后输出日志。 */
    override fun oo000oO(adParam: ADParam, status: Int) {
        // A status that matches no listed constant gets an empty label. The raw number is still
        // logged in brackets, so status 42 would show as " [42] ".
        val statusText = when (status) {
            ADParam.ADItemStaus_Loading -> ArrayStringDecoder.decode(byteArrayOf(), 11)
            ADParam.ADItemStaus_LoadFail -> StringDecryptorUtil.decrypt(byteArrayOf(), 106)
            ADParam.ADItemStaus_LoadSuccess -> ArrayStringDecoder.decode(byteArrayOf(), 55)
            ADParam.ADItemStaus_LoadUnknow -> StringDecryptorUtil.decrypt(byteArrayOf(), 167)
            ADParam.ADItemStaus_Opening -> ArrayStringDecoder.decode(byteArrayOf(), 73)
            ADParam.ADItemStaus_Opened -> StringDecryptorUtil.decrypt(byteArrayOf(), 150)
            ADParam.ADItemStaus_Closing -> StringDecryptorUtil.decrypt(byteArrayOf(), 158)
            ADParam.ADItemStaus_Closed -> StringDecryptorUtil.decrypt(byteArrayOf(), 41)
            else -> ""
        }
        
        // 构建日志消息
        val logMessage = StringBuilder().apply {
            // The message is built as prefix, param description, space, label, "[status]", then a
            // trailing space.
            append(ArrayStringDecoder.decode(byteArrayOf(), 250))
            append(describeParam(adParam))
            append(' ')
            append(statusText)
            append("[")
            append(status)
            append("]")
            append(' ')
            
            // 处理 LoadFail 状态的详细信息
            if (status == ADParam.ADItemStaus_LoadFail) {
                adParam.loadError?.let { error ->
                    val details = StringBuilder()
                    details.append(ArrayStringDecoder.decode(byteArrayOf(), 207))
                    
                    // 错误码
                    if (!error.code.isNullOrEmpty()) {
                        details.append(ArrayStringDecoder.decode(byteArrayOf(), 143))
                        details.append(error.code)
                        details.append(StringDecryptorUtil.decrypt(byteArrayOf(), 250))
                    }
                    
                    // 错误信息
                    if (!error.message.isNullOrEmpty()) {
                        details.append(StringDecryptorUtil.decrypt(byteArrayOf(), 232))
                        details.append(error.message)
                        details.append(StringDecryptorUtil.decrypt(byteArrayOf(), 12))
                    }
                    
                    // 平台名称
                    if (!error.platform.isNullOrEmpty()) {
                        details.append(StringDecryptorUtil.decrypt(byteArrayOf(), 80))
                        details.append(error.platform)
                        details.append(StringDecryptorUtil.decrypt(byteArrayOf(), 46))
                    }
                    
                    // 策略名称
                    if (!error.strategy.isNullOrEmpty()) {
                        // Strategy is the last field, so it gets a leading piece but no closing
                        // one.
                        details.append(ArrayStringDecoder.decode(byteArrayOf(), 33))
                        details.append(error.strategy)
                    }

                    append(ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 102, details))
                }
            }
        }.toString()
        
        // Each status callback produces exactly one log entry.
        AdTagProvider.info(
            StringDecryptorUtil.decrypt(byteArrayOf(), 87),
            logMessage
        )
    }

    companion object {
        @JvmField
        val instance: Lazy<AdEventLogger> = lazy { AdEventLogger() }

        init {
            // 类加载时调用一次解码器，结果不使用。
            StringDecryptorUtil.decrypt(byteArrayOf(), 153)
        }
    }
}
