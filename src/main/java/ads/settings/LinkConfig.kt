/*
 * Holds link settings that Gson fills from the annotated JSON keys; openDelay starts as a decoded
 * string.
 */
package ads.settings

import com.google.gson.annotations.SerializedName
import textcodec.keyed.TextDecoder

class LinkConfig {
    @SerializedName("lotteUrl")
    val lotteUrl = ""

    @SerializedName("deepLinkUrl")
    val deepLinkUrl = ""

    @SerializedName("openDelay")
    val openDelay = TextDecoder.decode(byteArrayOf(61), 13)
}
