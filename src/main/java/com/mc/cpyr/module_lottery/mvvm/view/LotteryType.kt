package com.mc.cpyr.module_lottery.mvvm.view

/**
 * What a spin of the wheel can win, each with the weight of its chance.
 */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25)
}
