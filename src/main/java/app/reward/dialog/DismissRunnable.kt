/*
 * Sets result code -2, then dismisses the fragment, allowing state loss.
 */
package app.reward.dialog

/**
 * 以结果 -2 关闭对话框
 */
class DismissRunnable(
    private val fragment: RewardCardDialogFragment
) : Runnable {
    override fun run() {
        fragment.setResultCode(-2)
        fragment.dismissAllowingStateLoss()
    }
}
