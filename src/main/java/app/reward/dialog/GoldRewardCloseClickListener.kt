/*
 * Handles a click on GoldRewardDialog by setting result code -2 and then dismissing, even if the
 * dialog's state is already saved.
 */
package app.reward.dialog

import android.view.View

internal class GoldRewardCloseClickListener(
    private val dialog: GoldRewardDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
