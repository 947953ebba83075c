package app.nav.core

import app.security.text.codec.bytes.ByteStrings
import shared.strings.StringDecoder

interface Initializer {
    companion object {
        @JvmField
        val begin: Boolean = beginInit()

        init {
            StringDecoder.decode(byteArrayOf(), 79)
        }

        @JvmStatic
        fun beginInit(): Boolean {
            ByteStrings.decode(byteArrayOf(), 197)
            return true
        }
    }
}
