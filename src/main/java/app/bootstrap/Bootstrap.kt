package app.bootstrap

import app.text.bytes.ByteStrings as Decoder

/** Start-up names shared by the flow routes. */
object Bootstrap {

    /** Two route names of the flow handlers, kept as hidden strings. */
    object ByteStrings {
        @JvmField
        val firstText: String = Decoder.decode(byteArrayOf(), 0)

        @JvmField
        val secondText: String = Decoder.decode(byteArrayOf(), 0)
    }
}
