/*
 * Listener for a LotteryType, with separate calls for change and selection.
 */
package lottery.mvvm.animation.ui

import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

interface LotteryTypeListener {
    fun onTypeChanged(lotteryType: LotteryType)
    fun onTypeSelected(lotteryType: LotteryType)
}
