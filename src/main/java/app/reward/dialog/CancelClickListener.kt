package app.reward.dialog

import android.view.View

/**
 * 点击关闭监听器
 */
class CancelClickListener(
    private val fragment: GoldRewardDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissWithResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
