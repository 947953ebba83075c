/*
 * Shows GoldRewardFragment's cancel button on the last countdown tick, which is total - 1 (for
 * example 4 when total is 5); null ticks are ignored.
 */
package app.reward.dialog

import android.view.View
import app.binding.Q1eBinding
import app.reward.dialog.GoldRewardFragment

internal class CountdownVisibilityListener(
    private val fragment: GoldRewardFragment,
    private val total: Long
) : (Long?) -> Unit {

    override fun invoke(times: Long?) {
        if (times != null && times == total - 1) {
            (fragment.binding as Q1eBinding).cancelButton.visibility = View.VISIBLE
        }
    }

}
