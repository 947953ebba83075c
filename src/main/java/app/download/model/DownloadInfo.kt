/*
 * Holds a download's url, title and path as mutable fields that default to empty. toString puts
 * decoded labels in front of each field and passes the builder to BuilderStringDecoder.finish for
 * the final text.
 */
package app.download.model

import app.text.builder.BuilderStringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil

data class DownloadInfo(
    var url: String = "",
    var title: String = "",
    var path: String = ""
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 149)).append(url)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 158)).append(title)
            .append(StringDecryptorUtil.decrypt(byteArrayOf(), 228)).append(path)
        return BuilderStringDecoder.finish(byteArrayOf(23), 62, builder)
    }
}
