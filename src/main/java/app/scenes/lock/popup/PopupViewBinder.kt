package app.scenes.lock.popup

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.lock.forceshow.util.SupportComponentProvider
import app.util.text.codec.bytes.ArrayStringDecoder
import com.android.xpictsouf.tbctssquare.R
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import support.text.StringDecoder

class PopupViewBinder(private val owner: BatteryChargeFragment) :
    EasyPopup.OnViewListener {
    override fun initViews(view: View, popup: EasyPopup) {
        val bottomTextView = view.findViewById<View>(R.id.b6q) as TextView
        bottomTextView.text = StringDecoder.decode(byteArrayOf(), 199)
        bottomTextView.setOnClickListener {
            val component = SupportComponentProvider.createComponent()
            // 异或解码字符串
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (2 xor bs[0].toInt()).toByte()
            component.onEvent(String(bs, Charsets.UTF_8))
            popup.dismiss()
            val builder = AlertDialog.Builder(
                owner.requireContext(),
                com.android.xpictsouf.tbctssquare.R.style.Theme_AppCompat_Light_Dialog_Alert
            )
            builder.setTitle(StringDecoder.decode(byteArrayOf(), 77))
            builder.setMessage(
                ArrayStringDecoder.decode(
                    byteArrayOf(
                ), 152
                )
            )
            builder.setPositiveButton(ArrayStringDecoder.decode(byteArrayOf(), 152), FinishClickListener(owner))
            builder.setNegativeButton(StringDecoder.decode(byteArrayOf(), 188), NoopDialogListener)
            val alertDialog = builder.create()
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.BLACK)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK)
        }
    }
}
