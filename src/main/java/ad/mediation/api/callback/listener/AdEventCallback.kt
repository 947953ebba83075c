/*
 * Callbacks through which a shown ad reports display, display failure with its error, click,
 * reward, close and a detail-less error.
 */
package ad.mediation.api.callback.listener

import ad.mediation.api.callback.AdError
import com.vimedia.ad.common.ADParam

/** 广告展示过程的回调：展示、展示失败、点击、奖励、关闭、出错。 */
interface AdEventCallback {
    fun onShow(param: ADParam?)
    fun onShowError(param: ADParam?, error: AdError?)
    fun onClick(param: ADParam?)
    fun onReward(param: ADParam?)
    fun onClose(param: ADParam?)
    fun onError()
}
