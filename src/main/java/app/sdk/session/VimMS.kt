/*
 * Lazily created singleton whose one method marks an ad parameter closed.
 */
package app.sdk.session

import com.vimedia.ad.common.ADParam

/** 交还 SDK 的广告：不再展示的广告标为关闭。 */
class VimMS private constructor() {

    fun releaseAd(param: ADParam) {
        // The check skips setStatusClosed for a param that is already closed.
        if (param.status != ADParam.ADItemStaus_Closed) {
            param.setStatusClosed()
        }
    }

    companion object {
        private val holder = lazy { VimMS() }

        @JvmStatic
        fun getInstance(): VimMS = holder.value
    }
}
