package app.config.store

import okio.ByteString.Companion.decodeBase64

/**
 * Opens the data field of a server response: the text the server sends Base64 encoded
 * (standard or URL-safe alphabet, as the requests are sent).
 */
object PayloadDecoder {

    @JvmStatic
    fun decode(data: String): String {
        val bytes = data.trim().decodeBase64() ?: throw IllegalArgumentException("payload is not Base64")
        return bytes.utf8()
    }
}
