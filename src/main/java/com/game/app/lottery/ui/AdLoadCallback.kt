package com.game.app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Status of the ad under the wheel: the wheel goes on whatever the ad does.
 */
object AdLoadCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}
