package app.base.crypto

/**
 * The in-place hidden-string decoder. Nothing is decoded: the bytes are left as they stand, the key
 * is not used, and the same array is returned.
 */
object ByteXor {

    @JvmStatic
    fun xorInPlace(data: ByteArray, key: Int): ByteArray = data
}
