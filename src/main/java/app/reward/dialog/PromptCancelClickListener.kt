package app.reward.dialog

import android.view.View

/**
 * 点击关闭监听器
 */
class PromptCancelClickListener(
    private val fragment: PromptDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissWithResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
