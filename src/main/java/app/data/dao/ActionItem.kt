/*
 * Carries one action entry's type, texts and result flag, with some texts mutable so popup scenes
 * can rewrite them. Equality and hashing use only the ten constructor fields, so selection and
 * summary can change without affecting either, and toString joins those same ten fields in
 * declaration order.
 */
package app.data.dao

import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

class ActionItem(
    val type: Int,
    val title: String,
    val label: CharSequence,
    var description: CharSequence,
    var extra: CharSequence,
    var detail: CharSequence,
    var subtitle: CharSequence,
    var footer: CharSequence,
    var hint: CharSequence,
    var result: Boolean = true,
) {

    /**
     * Starts at -1 until a caller assigns it. Like summary, it is left out of equals, hashCode and
     * toString.
     */
    var selection: Int = -1

    var summary: CharSequence = StringDecoder.decode(byteArrayOf(), 202)

    // Setter forms the popup scenes call.
    @JvmName("updateDetail")
    fun setDetail(value: CharSequence) { detail = value }

    /**
     * Each update method needs JvmName because the var property already generates a JVM setter
     * with the same name and parameter type, and the two would otherwise clash.
     */
    @JvmName("updateHint")
    fun setHint(value: CharSequence) { hint = value }

    @JvmName("updateFooter")
    fun setFooter(value: CharSequence) { footer = value }

    @JvmName("updateSummary")
    fun setSummary(value: CharSequence) { summary = value }

    /**
     * CharSequence fields are compared with equals, so a String and a different CharSequence type
     * holding the same characters do not match.
     */
    override fun equals(other: Any?): Boolean =
        if (this !== other) (other is ActionItem && type == other.type && title == other.title && label == other.label && description == other.description && extra == other.extra && detail == other.detail && subtitle == other.subtitle && footer == other.footer && hint == other.hint && result == other.result)
        else true

    /**
     * Folds the fields with multiplier 31, and result adds 1 or 0. Because several var texts feed
     * this hash, changing one after the item is stored in a hash-based collection changes its
     * hash.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * type + title.hashCode()) + label.hashCode()) + description.hashCode()) + extra.hashCode()) + detail.hashCode()) + subtitle.hashCode()) + footer.hashCode()) + hint.hashCode()) + (if (result) 1 else 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 119))
            .append(type).append(StringDecoder.decode(byteArrayOf(), 76)).append(title)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 138)).append(label)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 233)).append(description)
            .append(StringDecoder.decode(byteArrayOf(), 220))
            .append(extra)
            .append(StringDecoder.decode(byteArrayOf(), 156)).append(detail)
            .append(StringDecoder.decode(byteArrayOf(), 106))
            .append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 150)).append(footer)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 233)).append(hint)
            .append(StringDecoder.decode(byteArrayOf(), 253))
            .append(result)
        return ObfuscatedTextDecoder.build(byteArrayOf(), 35, builder)
    }
}
