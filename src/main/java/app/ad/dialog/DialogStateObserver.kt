/*
 * Receives ad status updates for an AdLoadingDialog, logs each one, forwards it to the dialog's
 * onResult callback and then reacts by status ordinal. A finishing or destroyed activity skips
 * forwarding and only dismisses the dialog. Ordinal 3 hides the root view, marks success and
 * attaches CancelClickListener, whose dismissal depends on that success flag.
 */
package app.ad.dialog

import kotlin.text.Charsets
import android.view.View
import media.model.ActionCallback
import app.ad.slot.AdSlot
import ad.model.AdStatusResult
import app.about.util.AppLog
import app.util.text.codec.bytes.ArrayStringDecoder
import app.scaffold.host.OverlayHost
import lib.crypto.StringCipher

class DialogStateObserver(private val dialog: AdLoadingDialog) : ActionCallback<AdStatusResult<AdSlot>> {

    override fun accept(adStatus: AdStatusResult<AdSlot>) {
        val tag = ArrayStringDecoder.decode(byteArrayOf(), 152)
        // Message prefix is stored as XOR-chained bytes
        val bytes = byteArrayOf()
        for (index in 5 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (0xEA xor bytes[0].toInt()).toByte()
        AppLog.logError(tag,
                        StringBuilder().append(String(bytes, Charsets.UTF_8)).append(StringCipher.decrypt(byteArrayOf(), 61)).append(adStatus).toString())

        val activity = dialog.activity
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.onResult?.accept(adStatus)
            when (adStatus.status.ordinal) {
                3 -> {
                    dialog.binding.root.visibility = View.GONE
                    dialog.args.succeeded = true
                    dialog.binding.closeButton.setOnClickListener(CancelClickListener(dialog))
                }
                4 -> {
                    // Ordinal 4 disables the result only on activities that implement OverlayHost;
                    // any other activity is left unchanged.
                    if (activity is OverlayHost) {
                        activity.setResultEnabled(false)
                    }
                }
                // Ordinals 6 and 7 clear onResult before dismissing, so no later update reaches
                // the callback.
                6, 7 -> {
                    dialog.onResult = null
                    dialog.dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }
}
