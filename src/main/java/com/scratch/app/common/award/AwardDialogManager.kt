package com.scratch.app.common.award

import ad.loader.AdLoader
import androidx.fragment.app.FragmentManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Puts an award of the scratch card behind the rewarded ad of [placement]: the ad's statuses go
 * to [callback], which grants the award when the ad closes.
 */
object AwardDialogManager {

    fun show(placement: String, manager: FragmentManager, callback: (AdStatus) -> Unit) {
        AdLoader.loadAd(placement, manager, callback)
    }
}
