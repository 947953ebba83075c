/*
 * Wires the view with id ihq inside the popup so that a tap logs an event, dismisses the popup and
 * opens a confirmation dialog. The dialog's positive button uses FinishActivityClickListener to
 * save the time, track the click and close the activity. The negative button is given
 * NoopDialogListener.
 */
package app.lock.forceshow.progress

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.logging3.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import com.android.xpictsouf.tbctssquare.R
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import app.scenes.lock.popup.NoopDialogListener

class ShowDialogClickListener(
    val fragment: OverlayFragment
) : EasyPopup.OnViewListener {
    override fun initViews(view: View, popup: EasyPopup) {
        // The !! throws during setup, not on a tap, if the popup's layout has no view with this
        // id.
        view.findViewById<View>(R.id.ihq)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val event = ArrayStringDecoder.decode(byteArrayOf(), 44)
                // Each byte is XOR-chained with the one before it, the first one with a fixed key
                val bytes = byteArrayOf()
                // Going from the last byte down means each byte is combined with its predecessor
                // before that predecessor is changed.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 16).toByte()
                Logger.log(event, String(bytes, Charsets.UTF_8))
                // The popup is closed first so it is not left on screen under the dialog.
                popup.dismiss()
                // requireContext throws if the fragment is no longer attached when the tap
                // arrives.
                AlertDialog.Builder(fragment.requireContext(),
                    com.android.xpictsouf.tbctssquare.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(StringDecoder.decode(byteArrayOf(), 85))
                    .setMessage(StringDecoder.decode(byteArrayOf(), 242))
                    .setPositiveButton(
                        StringDecoder.decode(byteArrayOf(), 237),
                        FinishActivityClickListener(fragment)
                    )
                    .setNegativeButton(
                        ArrayStringDecoder.decode(byteArrayOf(), 84),
                        NoopDialogListener
                    )
                    .create()
                    .show()
            }
        })
    }
}
