package app.image.util

import app.text.bytes.ByteStrings
import app.junk.model.JunkItem
import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object RequestUtils {
    init {
        // Created and decoded when the class loads; the results are not kept
        AtomicBoolean(true)
        AtomicBoolean(false)
        StringDecoder.decrypt(byteArrayOf(), 47)
    }

    @JvmStatic
    fun getNonEmptyName(item: JunkItem): String {
        val name = item.title
        return if (name.isNullOrEmpty() || name == ByteStrings.decode(byteArrayOf(), 101)) {
            ""
        } else {
            name
        }
    }
}
