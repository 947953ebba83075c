/*
 * Groups an optional list of TaskItem under a name and a summary. Equality, hashing and the text
 * form are built from those three fields.
 */
package app.data.dao

import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

class NamedGroup(
    val name: String,
    val summary: String,
    val items: List<TaskItem>?,
) {

    /**
     * items uses List equality, so two groups match only when both lists are null or both hold
     * equal TaskItems in the same order.
     */
    override fun equals(other: Any?): Boolean =
        if (this !== other) (other is NamedGroup && name == other.name && summary == other.summary && items == other.items)
        else true

    /**
     * A null items list contributes 0 to the hash.
     */
    override fun hashCode(): Int = 31 * (31 * name.hashCode() + summary.hashCode()) + (items?.hashCode() ?: 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 64)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 56)).append(summary)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 152)).append(items)
        return ObfuscatedTextDecoder.build(byteArrayOf(), 1, builder)
    }
}
