package app.scenes.lock.popup

import android.view.View
import android.widget.ImageView
import app.lock.forceshow.util.SupportComponentProvider
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup

class PopupDismissClickListener(
    private val popup: EasyPopup,
    private val iconView: ImageView,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!popup.isShowing()) {
            val component = SupportComponentProvider.createComponent()
            // 异或解码字符串
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 42).toByte()
            component.onEvent(String(bs, Charsets.UTF_8))
            popup.showAtAnchorView(iconView, 2, 0)
            iconView.isEnabled = false
        } else {
            val component = SupportComponentProvider.createComponent()
            // 异或解码字符串
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 201).toByte()
            component.onEvent(String(bs, Charsets.UTF_8))
            popup.dismiss()
        }
    }
}
