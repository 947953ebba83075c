/*
 * Observes animator events for the lottery wheel: a start event logs and increments the fragment's
 * spinCount, and an end event logs and then either loads an ad when the count is exactly 5 or
 * applies the last result's weight together with the collected earnings.
 */
package lottery.mvvm.animation

import ad.loader.AdLoader
import androidx.lifecycle.Observer
import app.text.bytes.ByteStrings
import app.game.award.impl.Earnings
import o000Oo0O.oO0OooOO.o0o000oO
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import ui.animation.lifecycle.controllers.AnimatorEvent

class LotteryStateObserver<T>(val outer: LotteryFragmentHolder) : Observer<T> {
    override fun onChanged(state: T) {
        // The cast throws ClassCastException if T is not an AnimatorEvent.
        state as AnimatorEvent
        if(state.isStart()){
            LotteryFragment.getTrackerOf(outer.fragment).d(ByteStrings.decode(byteArrayOf(), 20))
            outer.fragment.spinCount++
        }else if(state.isEnd()){
            LotteryFragment.getTrackerOf(outer.fragment).d(ByteStrings.decode(byteArrayOf(), 131))

            val fragment = outer.fragment
            if (fragment.spinCount == 5) {
                fragment.spinCount = 0 // Reset the counter
                AdLoader.loadAd(o0o000oO.oOOOO00O(byteArrayOf(), 12), fragment.childFragmentManager, AdCallbackAdapter(AdCallbackAction(this)))
            }else{
                fragment.lastResult?.let {
                    LotteryFragment.handleSelection(fragment, it.weight, Earnings.getInstance().collectEarnings())
                }
            }
        }
    }
}
