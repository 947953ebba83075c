/*
 * When the fly animation ends, hides the coin image and, if the fragment is in auto mode, clicks
 * the start button so the next spin begins without a tap.
 */
package lottery.mvvm.animation

import android.animation.Animator
import android.view.View
import app.anim.fly.FlyAnim
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimListener(val fragment: LotteryFragment) : FlyAnim.FlyAnimCallback {
    override fun onStart(animator: Animator) {

    }

    override fun update(t: Float) {

    }

    override fun onEnd(animator: Animator) {
        fragment.binding.apply {
            ivCoin.visibility = View.INVISIBLE
            if (LotteryFragment.isAutoLottery(fragment)) {
                layoutLottery.ivStart.performClick()
            }
        }
    }
}
