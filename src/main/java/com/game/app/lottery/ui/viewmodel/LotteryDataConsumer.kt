package com.game.app.lottery.ui.viewmodel

import app.anim.fly.DateFormatter
import com.game.app.lottery.ui.bean.LotteryInfo
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the wheel's info as the server gives it; an info of another day starts the day afresh.
 */
class LotteryDataConsumer(private val viewModel: LotteryViewModel) : Consumer<String> {
    override fun accept(json: String) {
        val loaded = Gson().fromJson(json, LotteryInfo::class.java)
        val info = if (loaded == null || DateFormatter.isDifferentDay(loaded.timestamp)) LotteryInfo() else loaded
        viewModel.publish(info)
        viewModel.saveInfo(info)
    }
}
