package app.image.core.target

import app.junk.model.JunkItem
import support.text.StringDecoder

object TargetUtils {
    init {
        // Decoded when the class loads; the result is not kept
        StringDecoder.decrypt(byteArrayOf(), 7)
    }

    @JvmStatic
    fun getTargetPath(item: JunkItem): String? {
        return if (item.filePath.isNullOrEmpty()) {
            item.description
        } else {
            item.filePath
        }
    }
}
