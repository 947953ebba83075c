package app.config.store

import strings.codec.ArrayStringDecoder

object ConfigKeys {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 232)
        ArrayStringDecoder.decode(byteArrayOf(), 119)
    }
}
