package core.base.ui.bytes.xor.chain

import java.nio.charset.Charset

/**
 * Gives the app's hidden strings as text. Nothing is decoded: each form returns the bytes as they
 * stand, read as UTF-8, and the key is not used.
 */
object ByteDecoder {

    /** Also the in-place form: the bytes are left as they stand, so the caller reads them as they are. */
    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)

    /** The in-place form: the target bytes are left as they stand and read in the given charset. */
    @JvmStatic
    fun decodeInPlace(data: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(target, charset)
}
