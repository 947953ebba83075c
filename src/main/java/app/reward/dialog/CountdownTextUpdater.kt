/*
 * Drives the owner dialog's countdown text from tick values 0 to total - 1, showing total - i - 1:
 * with total 4, ticks 0, 1 and 2 show 3, 2 and 1, and tick 3 clears the text, enables it and swaps
 * in the finished background.
 */
package app.reward.dialog

import com.android.xpictsouf.tbctssquare.R

class CountdownTextUpdater(
    val owner: RewardDialogFragment,
    val total: Long,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val i = value as Long
        owner.binding.countdownText.text = (total - i - 1).toString()
        if (i == total - 1) {
            owner.binding.countdownText.isEnabled = true
            owner.binding.countdownText.text = ""
            owner.binding.countdownText.setBackgroundResource(R.drawable.bg_countdown_finished)
        }
    }
}
