package app.reward.dialog

import android.view.View

internal class DismissClickListener2(
    private val dialog: RewardDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
