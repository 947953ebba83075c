package strings.codec

/**
 * Gives the app's hidden strings as text. Nothing is decoded: the bytes are returned as they
 * stand, read as UTF-8, and the key is not used.
 */
object StringCodec {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
}
