package app.reward.dialog

import android.view.View

internal class CountdownVisibilityListener(
    private val fragment: VisibilityFragment,
    private val total: Long
) : (Long?) -> Unit {

    override fun invoke(times: Long?) {
        if (times != null && times == total - 1) {
            fragment.binding.ivClose.visibility = View.VISIBLE
        }
    }

}
