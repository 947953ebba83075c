package com.game.app.lottery.ui.bean

import app.timing.Timestamp

/**
 * The lucky wheel's state for the day: spins left of the day's [totalNum], whether it spins by
 * itself, and the three spin tasks (5, 10 and 15 spins).
 */
class LotteryInfo(
    var remainNum: Int = DAILY_SPINS,
    var totalNum: Int = DAILY_SPINS,
    var autoLottery: Boolean = false,
    var tasks: List<Task> = listOf(Task(), Task(), Task())
) : Timestamp() {

    /** One spin task: the spins counted towards it, and whether it is done. */
    class Task(
        var progress: Int = 0,
        var finished: Boolean = false
    )

    companion object {
        const val DAILY_SPINS = 30
    }
}
