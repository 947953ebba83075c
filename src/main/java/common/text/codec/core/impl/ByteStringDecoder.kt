package common.text.codec.core.impl

import java.nio.charset.Charset

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object ByteStringDecoder {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)

    /** The in-place form: the target bytes are left as they stand and read in the given charset. */
    @JvmStatic
    fun decode(data: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(target, charset)
}
