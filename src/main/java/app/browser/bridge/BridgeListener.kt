/*
 * Defines a bridge listener as a callback over a String and an Int, and attaches decoder calls
 * that run when its companion and nested holder are initialized.
 */
package app.browser.bridge

import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import media.model.BiActionCallback

interface BridgeListener : BiActionCallback<String, Int> {

    object ListenerHolder {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 143)
            StringDecoder.decrypt(byteArrayOf(), 112)
            ArrayStringDecoder.decode(byteArrayOf(), 4)
            StringDecoder.decrypt(byteArrayOf(), 105)
        }
    }

    companion object {
        /**
         * Evaluated when the companion is initialized, so begin() runs at that point and sets this
         * flag to true.
         */
        val begin: Boolean = begin()

        // Loads ListenerHolder and runs the decoder calls once; the results are discarded.
        fun begin(): Boolean {
            // Referencing the object runs its init block on first access only, before the calls
            // below.
            val holder = ListenerHolder
            ArrayStringDecoder.decode(byteArrayOf(), 185)
            ArrayStringDecoder.decode(byteArrayOf(), 189)
            StringDecoder.decrypt(byteArrayOf(), 165)
            ArrayStringDecoder.decode(byteArrayOf(), 122)
            return true
        }
    }
}
