/*
 * Runs a single decode call once, the first time the object is accessed, and ignores its result.
 */
package app.init

import app.util.text.codec.bytes.ArrayStringDecoder

object AppBootstrap {
    init {
        ArrayStringDecoder.decode(byteArrayOf(61, 96, 1, -123, 97, 106, 0, -1, 125, 7, -1, 50, 112, 3, 6, 9, 105, 4, -7, 46, 0, -40, 33, 9, -123, 120, 9, -25), 99)
    }
}
