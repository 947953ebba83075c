/*
 * Initializing the object runs three StringDecoder.decrypt calls once and keeps none of their
 * results.
 */
package app.config.store

import support.text.StringDecoder

object ByteKeys {
    init {
        StringDecoder.decrypt(byteArrayOf(), 159)

        StringDecoder.decrypt(byteArrayOf(-43, -28), 186)

        StringDecoder.decrypt(byteArrayOf(13, 60), 125)
    }
}
