package app.text.bytes

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object ByteStrings {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun decodeStringWithSeed(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun decryptBytes(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun fromBytes(data: ByteArray, key: Int): String = decode(data, key)
}
