package ui.dialog.reward

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/**
 * Withdraws: puts the dialog's instructions (which name the app to go to) on the clipboard and
 * closes the dialog with the withdrawal chosen.
 */
class WithdrawCashCopyListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = dialog.requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, dialog.binding.tvAppTip.text))
        dialog.setResultCode(-1)
        dialog.dismissAllowingStateLoss()
    }
}
