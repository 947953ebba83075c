package ui.dialog.reward

import android.view.View
import app.base.library.core.dialog.BaseDialogFragment

/** Closes the red packet dialog without taking the award. */
class RedPacketCloseListener(private val dialog: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
