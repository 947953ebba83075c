package app.strings

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object StringFog {

    @JvmStatic
    fun decrypt(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
}
