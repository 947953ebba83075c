/*
 * When run, shows the dialog's current gold count in its gold view, reading it at run time, not
 * construction.
 */
package app.reward.dialog

import app.reward.databinding.HGamesRewardCardDialogBinding

internal class GoldUpdater(
    private val fragment: RewardCardDialogFragment
) : Runnable {
    override fun run() {
        val amount = fragment.goldNum
        (fragment.binding as HGamesRewardCardDialogBinding)
            .goldView.setGoldNum(amount)
    }
}
