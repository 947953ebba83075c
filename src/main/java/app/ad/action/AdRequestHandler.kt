/*
 * Declares the three operations AdLoader forwards: loading a placement, fetching a slot into a
 * container with an optional SceneItem result, and counting ready ads.
 */
package app.ad.action

import app.ad.action.display.AdContainer
import app.ad.action.display.SceneItem
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import media.model.ActionCallback

// 接口:广告请求处理器
interface AdRequestHandler {
    fun loadAd(placementId: String, callback: ActionCallback<AdStatusResult<AdSlot>>): Boolean
    fun fetchAd(
        adSlot: AdSlot,
        container: AdContainer,
        callback: ActionCallback<AdStatusResult<AdSlot>>
    ): SceneItem?
    fun getAdCount(placementId: String): Int
}
