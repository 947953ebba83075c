package com.game.app.lottery.ui.adapter.prize

import com.android.xpictsouf.tbctssquare.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.app.lottery.ui.bean.LotteryInfo

/**
 * The wheel's spin tasks: how many spins each asks for and how far it has come.
 */
class PrizeAdapter(data: List<LotteryInfo.Task>) :
    BaseQuickAdapter<LotteryInfo.Task, BaseViewHolder>(R.layout.h_games_prize_item, data as? MutableList ?: data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: LotteryInfo.Task) {
        val target = TARGETS.getOrElse(getItemPosition(item)) { TARGETS.last() }
        holder.setText(R.id.taskTarget, context.getString(R.string.h_games_task_target, target))
        holder.setText(R.id.taskProgress, context.getString(R.string.h_games_task_progress, minOf(item.progress, target), target))
    }

    companion object {
        /** Spins each task asks for, in order. */
        val TARGETS = intArrayOf(5, 10, 15)
    }
}
