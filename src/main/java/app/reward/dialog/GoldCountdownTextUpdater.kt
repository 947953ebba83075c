/*
 * Runs the same countdown for GoldRewardDialog, but takes Long ticks directly. Tick i shows total
 * - i - 1, so with total 4 the text reads 3, 2, 1, and then the last tick blanks, enables and
 * restyles it.
 */
package app.reward.dialog

import com.android.xpictsouf.tbctssquare.R

class GoldCountdownTextUpdater(
    val owner: GoldRewardDialog,
    val total: Long,
) : (Long) -> Unit {

    override fun invoke(i: Long) {
        owner.binding.countdownText.text = (total - i - 1).toString()
        if (i == total - 1) {
            owner.binding.countdownText.isEnabled = true
            owner.binding.countdownText.text = ""
            owner.binding.countdownText.setBackgroundResource(R.drawable.bg_countdown_finished)
        }
    }
}
