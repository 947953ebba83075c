package app.phrase.core.game.repository.reward

import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * Told how a round of the phrase puzzle ends: the award granted, then the round finished with
 * the amount won ([clickCount]).
 */
interface RewardListener {
    fun finish(clickCount: Float)

    fun onAwardGranted(clickCount: Float, awardVal: Int, awardType: GameAwardType)
}
