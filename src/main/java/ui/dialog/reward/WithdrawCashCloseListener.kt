/*
 * On a click, sets the dialog's result code to -2 and dismisses it, while the withdraw path uses
 * -1 instead.
 */
package ui.dialog.reward

import android.view.View
import app.base.library.core.dialog.BaseDialogFragment

/** Closes the withdrawal dialog without withdrawing. */
class WithdrawCashCloseListener(private val dialog: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
