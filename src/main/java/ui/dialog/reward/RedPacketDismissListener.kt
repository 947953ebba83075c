package ui.dialog.reward

import android.view.View
import app.base.library.core.dialog.BaseDialogFragment

/** Takes the red packet's award and closes the dialog. */
class RedPacketDismissListener(private val dialog: BaseDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-1)
        dialog.dismissAllowingStateLoss()
    }
}
