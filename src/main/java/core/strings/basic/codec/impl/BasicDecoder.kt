package core.strings.basic.codec.impl

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object BasicDecoder {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
}
