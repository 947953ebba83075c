/*
 * Keeps one shared set of bridge settings, options and a tag, reached through a lazily created
 * instance; settings and options start null.
 */
package app.browser.bridge

import app.web.pair.listener.BoolListener
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

class BridgeHolder {
    var settings: BoolListener? = null
    var options: BridgeOptions? = null
    var tag: String = ArrayStringDecoder.decode(byteArrayOf(), 140)

    companion object {
        // Single shared holder, created on first access.
        val instance: BridgeHolder by lazy {
            BridgeHolder()
        }

        // Runs once when the companion object is initialized; its return value is discarded.
        init {
            StringDecoder.decrypt(byteArrayOf(), 230)
        }
    }
}
