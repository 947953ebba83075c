/*
 * Per-second countdown callback for RewardCardDialogFragment that writes the seconds left and
 * reveals the close button on the last tick.
 */
package app.reward.dialog

import android.view.View

/**
 * 倒计时每秒回调：显示剩余秒数，结束时显示关闭按钮
 */
class CountdownTickHandler(
    private val fragment: RewardCardDialogFragment,
    private val count: Long
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        // With count 4, ticks 0 to 3 show 3, 2, 1, 0.
        fragment.binding.countdownText.text = (count - tick - 1L).toString()
        if (tick == count - 1L) {
            fragment.binding.countdownText.isEnabled = true
            fragment.binding.countdownText.text = ""
            fragment.binding.closeButton.visibility = View.VISIBLE
        }
    }
}
