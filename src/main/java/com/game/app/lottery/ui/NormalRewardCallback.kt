package com.game.app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/**
 * After an award dialog of the wheel closes: spins again when the wheel spins by itself, and
 * counts the wallet up to its new balance.
 */
class NormalRewardCallback(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (LotteryFragment.isAutoLottery(fragment)) {
            fragment.binding.layoutLottery.ivStart.performClick()
        }
        LotteryFragment.playSpinEffect(fragment)
    }
}
