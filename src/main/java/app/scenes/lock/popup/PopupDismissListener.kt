package app.scenes.lock.popup

import android.widget.ImageView
import android.widget.PopupWindow
import app.scenes.lock.state.LockEvents

/**
 * 팝업이 닫힐 때 이벤트를 남기고 view를 다시 활성화하는 리스너
 */

class PopupDismissListener(
    val view: ImageView
) : PopupWindow.OnDismissListener {
    /**
     * 팝업이 닫혔을 때 view를 활성화하는 함수
     */
    override fun onDismiss() {
        val tracker = LockEvents.tracker()

        // XOR 체인으로 인코딩된 문자열 복원
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (169 xor bytes[0].toInt()).toByte()
        tracker.track(String(bytes, Charsets.UTF_8))

        // view를 200ms 후에 활성화
        view.postDelayed(
            {
                view.isEnabled = true
            },
            200L
        )
    }
}
