package lottery.mvvm.animation

import app.game.award.impl.Earnings
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/**
 * What the wheel does once the ad shown every fifth spin is over: hands out the spin's result,
 * as a spin without the ad does.
 */
class AdCallbackAction(private val observer: LotteryStateObserver<*>) : () -> Unit {
    override fun invoke() {
        val fragment = observer.outer.fragment
        fragment.lastResult?.let {
            LotteryFragment.handleSelection(fragment, it.weight, Earnings.getInstance().collectEarnings())
        }
    }
}
