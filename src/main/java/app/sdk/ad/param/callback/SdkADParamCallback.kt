/*
 * Routes the ad SDK's callbacks to the app's listeners. A load result goes to the callback that
 * SessionRegistry holds under the ad's strategy name, while click, reward, open and close go to
 * the callback in showCallbacks under the ad id. A show callback stays registered until a close
 * arrives, and an event whose ad has no entry is dropped.
 */
package app.sdk.ad.param.callback

import ad.mediation.api.callback.AdError
import ad.mediation.api.callback.listener.AdEventCallback
import app.bridge.ad.session.SessionRegistry
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

/**
 * SDK 的广告回调：加载结果交给按策略名登记的加载回调，展示、点击、奖励、关闭交给按广告 id 登记的展示回调。
 */
class SdkADParamCallback : ADManager.o00o0o {

    override fun o0000O00(adParam: ADParam, result: ADDefine.ADResult, error: AdError?) {
        val callback = SessionRegistry.getInstance().callbacks[adParam.strategyName] ?: return
        if (result == ADDefine.ADResult.SUCCESS) {
            callback.showAd(adParam)
        } else {
            callback.logShow(adParam, error)
            callback.onLoadFailed()
        }
        // finishLoad runs after either branch, so a success and a failure both end the load.
        callback.finishLoad()
    }

    override fun o00o0o(adParam: ADParam) {
        showCallbacks[adParam.id]?.onClick(adParam)
    }

    override fun o00o000O(adParam: ADParam) {
        showCallbacks[adParam.id]?.onReward(adParam)
    }

    override fun oo000oO(adParam: ADParam, status: Int) {
        val callback = showCallbacks[adParam.id] ?: return
        when (status) {
            ADParam.ADItemStaus_Opened -> callback.onShow(adParam)
            ADParam.ADItemStaus_Closed -> {
                showCallbacks.remove(adParam.id)
                callback.onClose(adParam)
            }
            else -> {}
        }
    }

    companion object {
        /** 正在展示的广告的回调，按广告 id。 */
        @JvmField
        val showCallbacks: MutableMap<Int, AdEventCallback> = java.util.concurrent.ConcurrentHashMap()
    }
}
