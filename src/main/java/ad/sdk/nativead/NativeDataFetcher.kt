/*
 * Lazily created singleton that reads native content off an ad's parameters and keeps no state of
 * its own.
 */
package ad.sdk.nativead

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

/** 取已加载广告的原生内容。 */
class NativeDataFetcher private constructor() {

    /** 广告的原生内容；广告未加载成功时为 null。 */
    fun fetchNativeData(param: ADParam): NativeData? = param.nativeData

    companion object {
        private val holder = lazy { NativeDataFetcher() }

        @JvmStatic
        fun getInstance(): NativeDataFetcher = holder.value
    }
}
