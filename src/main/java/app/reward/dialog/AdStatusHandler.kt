/*
 * Maps ad status updates to tracking and events: ordinal 3 records an ad show and dispatches one
 * event, ordinal 4 dispatches another, and all other statuses are ignored.
 */
package app.reward.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.Objects
import app.debug.cache.EventDispatcher
import app.storage2.EventTracker

/**
 * The dialog is only checked for null on each call.
 */
internal class AdStatusHandler(
    private val owner: RewardDialogFragment
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        Objects.requireNonNull(owner)
        // Statuses are matched by their ordinal
        when (status.ordinal) {
            3 -> {
                EventTracker.trackAdShow()
                EventDispatcher.dispatch(
                    o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 186)
                )
            }
            4 -> {
                EventDispatcher
                    .dispatch(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 110))
            }
            else -> {}
        }
    }
}
