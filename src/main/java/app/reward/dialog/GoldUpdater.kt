package app.reward.dialog

import app.reward.databinding.CardBinding as GoldDialogBinding

internal class GoldUpdater(
    private val fragment: RewardDialogFragment2
) : Runnable {
    override fun run() {
        val amount = fragment.goldNum
        (fragment.binding as GoldDialogBinding)
            .goldView.setGoldNum(amount)
    }
}
