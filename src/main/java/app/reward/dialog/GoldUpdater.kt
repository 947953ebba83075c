package app.reward.dialog

import app.reward.databinding.CardBinding

internal class GoldUpdater(
    private val fragment: RewardDialogFragment2
) : Runnable {
    override fun run() {
        val amount = fragment.goldNum
        (fragment.binding as CardBinding)
            .goldView.setGoldNum(amount)
    }
}
