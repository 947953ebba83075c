/*
 * Serves as a shared callback that writes each value it receives to the default logger under a
 * fixed tag, appended to a fixed message prefix.
 */
package app.ads.launch

import media.model.ActionCallback
import app.fragments.DefaultLogger
import app.logging.Logger
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

object ResultObserver : ActionCallback<Any?> {

    override fun accept(isAppInForBackground: Any?) {
        // String concatenation turns a null argument into the text "null" rather than failing.
        Logger.info(DefaultLogger.instance, StringDecoder.decrypt(byteArrayOf(), 193), ArrayStringDecoder.decode(byteArrayOf(), 113) + isAppInForBackground)
    }
}
