package app.util.text.codec.bytes

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object ArrayStringDecoder {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun ByteStrings(data: ByteArray, key: Int): String = decode(data, key)

    /** The same under the nested name some callers use: `ArrayStringDecoder.ByteStrings.decrypt(...)`. */
    object ByteStrings {

        @JvmStatic
        fun decrypt(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
    }
}
