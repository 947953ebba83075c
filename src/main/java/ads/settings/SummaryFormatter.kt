/*
 * Renders an AdSettings as one line of nine decoded prefixes, each followed by its field value, or
 * by an empty string when that value is null.
 */
package ads.settings

import support.text.StringDecoder
import textcodec.keyed.TextDecoder

class SummaryFormatter(@JvmField val info: AdSettings) {
    override fun toString(): String {
        val i1 = TextDecoder.decode(byteArrayOf(), 52) + (info.appId ?: "")
        val i2 = TextDecoder.decode(byteArrayOf(), 144) + (info.code ?: "")
        val i3 = StringDecoder.decode(byteArrayOf(), 239) + (info.appKey ?: "")
        val i4 = StringDecoder.decode(byteArrayOf(), 182) + (info.listMsg ?: "")
        val i5 = TextDecoder.decode(byteArrayOf(), 6) + (info.s1Value ?: "")
        val i6 = TextDecoder.decode(byteArrayOf(), 60) + (info.t1Value ?: "")
        val i7 = StringDecoder.decode(byteArrayOf(), 74) + (info.videoBack ?: "")
        val i8 = StringDecoder.decode(byteArrayOf(), 129) + (info.videoBase ?: "")
        val i9 = StringDecoder.decode(byteArrayOf(), 28) + (info.relatedMsg ?: "")
        // Commas follow the fourth and sixth parts and a closing parenthesis ends the text; the
        // other parts join with nothing between them.
        return "$i1$i2$i3$i4,$i5$i6,$i7$i8$i9)"
    }
}
