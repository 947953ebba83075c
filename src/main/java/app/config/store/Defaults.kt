package app.config.store

import strings.codec.ArrayStringDecoder
import text.cipher.StringDecoder

object Defaults {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 45)

        StringDecoder.decrypt(byteArrayOf(75, 122), 63)
    }
}
