/*
 * On a close-button click, logs an error entry and, only when the dialog's args mark success, sets
 * result code -2 and dismisses the dialog.
 */
package app.ad.dialog

import android.view.View
import app.about.util.AppLog
import app.util.text.codec.bytes.ArrayStringDecoder
import lib.crypto.StringCipher

class CancelClickListener(private val dialog: AdLoadingDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        AppLog.logError(ArrayStringDecoder.decode(byteArrayOf(), 225), StringCipher.decrypt(byteArrayOf(), 30))
        if (dialog.args.succeeded) {
            dialog.setResultCode(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
