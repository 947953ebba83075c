/*
 * Initializing the object runs two ArrayStringDecoder.decode and two StringDecoder.decrypt calls
 * in alternation, and keeps none of the results.
 */
package app.config.store

import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

object StringTable {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 231)

        StringDecoder.decrypt(byteArrayOf(-55), 171)

        ArrayStringDecoder.decode(byteArrayOf(), 153)

        StringDecoder.decrypt(byteArrayOf(-99), 249)
    }
}
