/*
 * Has the same effect as the close listener: it sets result code -2 on GoldRewardDialog and then
 * dismisses without checking for saved state.
 */
package app.reward.dialog

import android.view.View

internal class GoldRewardDismissClickListener(private val dialog: GoldRewardDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }

}
