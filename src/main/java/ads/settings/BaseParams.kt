/*
 * Gives subclasses a fixed, insertion-ordered map of default name/value pairs and an initially
 * empty params map. getParam reads params and falls back to a decoded default when a name is
 * missing.
 */
package ads.settings

import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil

abstract class BaseParams {
    @JvmField
    val orderedParams: LinkedHashMap<String, String> =
        linkedMapOf(
            ArrayStringDecoder.decode(byteArrayOf(), 146) to ArrayStringDecoder.decode(byteArrayOf(), 188),
            StringDecryptorUtil.decrypt(byteArrayOf(), 92) to ArrayStringDecoder.decode(byteArrayOf(), 60),
            StringDecryptorUtil.decrypt(byteArrayOf(), 195) to ArrayStringDecoder.decode(byteArrayOf(), 218),
            StringDecryptorUtil.decrypt(byteArrayOf(), 43) to ArrayStringDecoder.decode(byteArrayOf(), 216),
        )

    @JvmField
    val params = HashMap<String, String>()

    /**
     * This is a snapshot taken at construction, so later changes to orderedParams don't show up
     * here.
     */
    @JvmField
    val keys: List<String> = orderedParams.keys.toList()

    /**
     * A missing key and an empty value both yield the fallback.
     */
    fun getParam(name: String): String =
        params[name]?.takeIf { it.isNotEmpty() } ?: StringDecryptorUtil.decrypt(byteArrayOf(), 92)
}
