package lottery.mvvm.animation

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/**
 * The wheel's screen as its animation observers hold it.
 */
class LotteryFragmentHolder(val fragment: LotteryFragment)
