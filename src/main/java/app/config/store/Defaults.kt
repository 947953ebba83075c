/*
 * First access runs one ArrayStringDecoder.decode and one StringDecoder.decrypt call, keeping
 * neither result.
 */
package app.config.store

import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

object Defaults {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 45)

        StringDecoder.decrypt(byteArrayOf(75, 122), 63)
    }
}
