/*
 * Builds one-entry maps whose key comes from ArrayStringDecoder.decode and whose value is the
 * caller's string; initializing the object also runs seven decode or decrypt calls and keeps none
 * of their results.
 */
package app.config.store

import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

object PairMaps {
    const val DEFAULT_VALUE = 0

    fun toSingleMap(str: String): Map<String, String> {
        return mapOf(ArrayStringDecoder.decode(byteArrayOf(), 205) to str)
    }

    init {
        StringDecoder.decrypt(byteArrayOf(), 44)

        StringDecoder.decrypt(byteArrayOf(), 81)

        ArrayStringDecoder.decode(byteArrayOf(), 205)

        ArrayStringDecoder.decode(byteArrayOf(), 66)

        ArrayStringDecoder.decode(byteArrayOf(), 27)

        StringDecoder.decrypt(byteArrayOf(), 176)

        StringDecoder.decrypt(byteArrayOf(), 207)
    }
}
