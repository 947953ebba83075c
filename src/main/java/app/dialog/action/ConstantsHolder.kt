/*
 * Singleton object whose initializer runs once, on first access.
 */
package app.dialog.action

import app.util.text.codec.bytes.ArrayStringDecoder

object ConstantsHolder {
    init {
        ArrayStringDecoder.ByteStrings(byteArrayOf(), 215)
    }
}
