package app.reward.dialog

import android.view.View
import app.base.library.core.dialog.BaseDialogFragment

/**
 * 点击关闭监听器
 */
class PromptCancelClickListener(
    private val fragment: BaseDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
