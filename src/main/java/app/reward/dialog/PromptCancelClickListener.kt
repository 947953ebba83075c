package app.reward.dialog

import android.view.View
import app.base.library.core.dialog.BaseDialogFragment as PromptDialog

/**
 * 点击关闭监听器
 */
class PromptCancelClickListener(
    private val fragment: PromptDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
