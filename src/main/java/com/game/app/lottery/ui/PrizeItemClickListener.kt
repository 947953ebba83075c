/*
 * Handles taps on the wheel's task list, paying out a finished task's reward through the fragment.
 */
package com.game.app.lottery.ui

import android.view.View
import app.game.award.impl.Earnings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/**
 * A tap on a spin task: a finished task hands out its award, once.
 */
class PrizeItemClickListener(private val fragment: LotteryFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val task = fragment.prizeList.getOrNull(position) ?: return
        if (!task.finished) return
        // Clearing finished before redrawing, saving and rewarding makes a second tap return at
        // the check above, so the award goes out once.
        task.finished = false
        adapter.notifyItemChanged(position)
        fragment.viewModel.saveInfo(fragment.viewModel.settingsLazy.value)
        fragment.showStepReward(position, Earnings.getInstance().collectEarnings(true))
    }
}
