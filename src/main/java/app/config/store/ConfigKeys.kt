/*
 * First access runs two ArrayStringDecoder.decode calls and discards both results.
 */
package app.config.store

import app.util.text.codec.bytes.ArrayStringDecoder

object ConfigKeys {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 232)
        ArrayStringDecoder.decode(byteArrayOf(), 119)
    }
}
