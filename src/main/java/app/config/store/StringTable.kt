package app.config.store

import strings.codec.ArrayStringDecoder
import text.cipher.StringDecoder

object StringTable {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 231)

        StringDecoder.decrypt(byteArrayOf(-55), 171)

        ArrayStringDecoder.decode(byteArrayOf(), 153)

        StringDecoder.decrypt(byteArrayOf(-99), 249)
    }
}
