package app.common.text

/**
 * Gives the app's hidden strings as text. Nothing is decoded: the bytes are left or returned as
 * they stand, read as UTF-8, and the key is not used.
 */
object EncodedStrings {

    /** The hidden event key: its bytes are not in the source, so it is the text of no bytes. */
    @JvmStatic
    fun eventKey(): String = String(ByteArray(0), Charsets.UTF_8)

    /** The in-place form: the bytes are left as they stand and the same array is returned. */
    @JvmStatic
    fun decodeInPlace(data: ByteArray, key: Int): ByteArray = data
}
