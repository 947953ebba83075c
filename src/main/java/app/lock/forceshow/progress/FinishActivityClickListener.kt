/*
 * Handles a dialog button press by saving the current time as the last login time, tracking the
 * click against the fragment, then closing the fragment's activity with no transition animation.
 */
package app.lock.forceshow.progress

import android.content.DialogInterface
import app.base.ui.HostActivity
import app.core.track.ClickTracker
import app.store.TimeStore
import app.util.text.codec.bytes.ArrayStringDecoder

/**
 * 点击退出应用按钮退出应用
 */
class FinishActivityClickListener(
    val fragment: OverlayFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        TimeStore.getInstance().setLastLoginTime(currentTimeMillis)
        ClickTracker.trackClick(
            fragment, ArrayStringDecoder.decode(byteArrayOf(), 21)
        )
        val activity = fragment.activity
        // Only a HostActivity is finished; for any other activity, the time is still saved and the
        // click still tracked.
        if (activity is HostActivity) {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
}
