/*
 * Closes a RewardDialogFragment after setting result code -2 on it.
 */
package app.reward.dialog

import android.view.View

class DismissClickListener(val owner: RewardDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.setResultCode(-2)
        owner.dismissAllowingStateLoss()
    }
}
