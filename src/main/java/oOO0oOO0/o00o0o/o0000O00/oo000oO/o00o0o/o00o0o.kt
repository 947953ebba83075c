package oOO0oOO0.o00o0o.o0000O00.oo000oO.o00o0o

/**
 * The renamed in-place hidden-string decoder. Nothing is decoded: the bytes are left as they stand,
 * the key is not used, and the same array is returned.
 */
object o00o0o {

    @JvmStatic
    fun o00o0o(data: ByteArray, key: Int): ByteArray = data
}
