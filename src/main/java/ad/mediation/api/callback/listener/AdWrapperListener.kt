/*
 * Callbacks of one ad load: show the ad, load failed, parameters with an error, load finished.
 */
package ad.mediation.api.callback.listener

import ad.mediation.api.callback.AdError
import com.vimedia.ad.common.ADParam

/** 广告加载过程的回调：加载成功、加载失败、失败原因、加载结束。 */
interface AdWrapperListener {
    fun showAd(param: ADParam?)
    fun onLoadFailed()
    fun logShow(param: ADParam?, error: AdError?)
    fun finishLoad()
}
