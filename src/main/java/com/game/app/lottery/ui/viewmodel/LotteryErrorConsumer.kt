package com.game.app.lottery.ui.viewmodel

import app.anim.fly.DateFormatter
import com.game.app.lottery.ui.bean.LotteryInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * When the server's info cannot be had: shows the info kept in the store, or a new day's when the
 * kept one is of another day or there is none.
 */
class LotteryErrorConsumer(private val viewModel: LotteryViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger().w("lottery info not loaded: ${error.message}")
        val stored = viewModel.storedInfo()
        val info = if (stored == null || DateFormatter.isDifferentDay(stored.timestamp)) LotteryInfo() else stored
        viewModel.publish(info)
        viewModel.saveInfo(info)
    }
}
