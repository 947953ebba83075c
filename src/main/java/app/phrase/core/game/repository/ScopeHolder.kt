package app.phrase.core.game.repository

import androidx.fragment.app.FragmentActivity
import app.game.award.AwardCallback
import app.phrase.core.game.repository.reward.RewardListener
import app.reward.dialog.GoldRewardDialog
import app.reward.dialog.RewardRequester
import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * Hands out the phrase puzzle's awards: shows the award dialog for an amount won and, when it
 * closes (or at once when nothing was won), tells [listener] the round is finished.
 */
class ScopeHolder {

    var listener: RewardListener? = null

    /** The kind of the award being handed out. */
    var currentType: GameAwardType = GameAwardType.GOLD

    /** Passes an award on to [listener]. */
    val rewardCallback: AwardCallback?
        get() = listener?.let { target ->
            object : AwardCallback {
                override fun onAward(awardNumber: Float, widthCell: Int, type: GameAwardType) {
                    target.onAwardGranted(awardNumber, widthCell, type)
                }
            }
        }

    fun collect(amount: Float, activity: FragmentActivity) {
        if (amount <= 0f) {
            listener?.finish(amount)
            return
        }
        RewardRequester(activity).requestReward(
            GoldRewardDialog.newInstance(amount),
            activity.supportFragmentManager,
            currentType.name
        ) { listener?.finish(amount) }
    }
}
