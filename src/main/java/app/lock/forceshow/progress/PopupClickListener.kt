package app.lock.forceshow.progress

import android.view.View
import android.widget.ImageView
import app.logging3.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup

class PopupClickListener(
    val popup: EasyPopup,
    val arrowView: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (popup.isShowing()) {
            val event = ArrayStringDecoder.decode(byteArrayOf(), 124)
            // Each byte is XOR-chained with the one before it, the first one with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 109).toByte()
            Logger.log(event, String(bytes, Charsets.UTF_8))
            popup.dismiss()
        } else {
            val event = ArrayStringDecoder.decode(byteArrayOf(), 116)
            // Each byte is XOR-chained with the one before it, the first one with a fixed key
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 119).toByte()
            Logger.log(event, String(bytes, Charsets.UTF_8))
            popup.showAtAnchorView(arrowView, 2, 0)
            arrowView.isEnabled = false
        }
    }
}
