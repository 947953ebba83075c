/*
 * When a dialog button is pressed, this saves the current time as the last login time, reports the
 * click against the owning fragment, and closes its activity if it is a HostActivity.
 */
package app.scenes.lock.popup

import android.content.DialogInterface
import app.base.ui.HostActivity
import app.core.track.ClickTracker
import app.store.TimeStore
import app.text.bytes.ByteStrings

/**
 * 다이얼로그 버튼 클릭 시 시간을 기록하고 호스트 액티비티를 애니메이션 없이 닫는 리스너
 */
class FinishClickListener(
    val owner: LockInfoFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        TimeStore.getInstance().setLastLoginTime(
            System.currentTimeMillis()
        )

        ClickTracker.trackClick(
            owner,
            ByteStrings.decrypt(byteArrayOf(), 234)
        )

        val activity = owner.activity
        if (activity is HostActivity) {
            activity.finish()
            // This is called after finish so the closing activity leaves with no transition
            // animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
