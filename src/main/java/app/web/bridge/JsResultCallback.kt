/*
 * Receives a WebView callback value, casts it to String, and logs a decoded message with the
 * host's pending URL.
 */
package app.web.bridge

import android.webkit.ValueCallback
import app.log.Logger
import support.text.StringDecoder

class JsResultCallback<T>(val host: WebViewController) : ValueCallback<T> {
    override fun onReceiveValue(value: T) {
        value as String
        Logger.log(StringDecoder.decrypt(byteArrayOf(), 206) + host.pendingUrl)
    }
}
