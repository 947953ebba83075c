package o000Oo0O.oO0OooOO

/**
 * The renamed hidden-string decoder. Nothing is decoded: the bytes are returned as they stand,
 * read as UTF-8, and the key is not used.
 */
object o0o000oO {

    @JvmStatic
    fun oOOOO00O(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
}
