package support.text

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object StringDecoder {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun decrypt(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun decryptString(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun decodeToString(data: ByteArray, key: Int): String = decode(data, key)

    @JvmStatic
    fun StringDecryptorUtil(data: ByteArray, key: Int): String = decode(data, key)

    /** The in-place form: the bytes are left as they stand and the same array is returned. */
    @JvmStatic
    fun decodeInPlace(data: ByteArray, key: Int): ByteArray = data
}
