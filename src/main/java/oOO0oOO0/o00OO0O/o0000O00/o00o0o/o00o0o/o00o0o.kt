package oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o

/**
 * The renamed hidden-string decoder. Nothing is decoded: the bytes are returned as they stand,
 * read as UTF-8, and the key is not used.
 */
object o00o0o {

    @JvmStatic
    fun o00o0o(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
}
