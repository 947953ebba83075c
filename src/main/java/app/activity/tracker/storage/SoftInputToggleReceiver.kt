/*
 * Toggles the soft keyboard when an input-method request reports that the keyboard is hidden. It
 * does this by fetching the system service through AppHolder's application and casting it to
 * InputMethodManager.
 */
package app.activity.tracker.storage

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

class SoftInputToggleReceiver(handler: Handler?) : ResultReceiver(handler) {
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Only the two hidden outcomes cause the toggle. Shown results fall through and do
        // nothing.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            val systemService = AppHolder.application
                .getSystemService(ArrayStringDecoder.decode(byteArrayOf(), 114))
            if (systemService != null) {
                (systemService as InputMethodManager).toggleSoftInput(0, 0)
                return
            }
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 179))
        }
    }
}
