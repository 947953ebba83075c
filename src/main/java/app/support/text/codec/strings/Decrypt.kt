package app.support.text.codec.strings

/**
 * Gives a hidden string as text. Nothing is decoded: the bytes are returned as they stand, read as
 * UTF-8, and the key is not used.
 */
fun decrypt(data: ByteArray, key: Int): String = String(data, Charsets.UTF_8)
