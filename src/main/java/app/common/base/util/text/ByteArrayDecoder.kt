package app.common.base.util.text

/**
 * The in-place hidden-string decoder. Nothing is decoded: the bytes are left as they stand, the key
 * is not used, and the same array is returned.
 */
object ByteArrayDecoder {

    @JvmStatic
    fun decode(data: ByteArray, key: Int): ByteArray = data
}
