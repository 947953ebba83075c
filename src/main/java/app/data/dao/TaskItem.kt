/*
 * Pairs a string key with a suspending boolean check and a mutable rank that starts at 1. Equality
 * and hashing use only key and check, so changing rank never moves an item within a hash set or
 * map.
 */
package app.data.dao

import app.util.format.builder.impl.BuilderDecoder
import core.base.ui.bytes.xor.chain.ByteDecoder
import support.text.StringDecoder

class TaskItem(val key: String, val check: suspend () -> Boolean) {
    var rank: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskItem) return false

        if (key != other.key) return false
        // Function objects usually compare by reference, so two items with equal keys but
        // separately created checks are unequal.
        if (check != other.check) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + check.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 155)).append(key)
            .append(ByteDecoder.decode(byteArrayOf(), 192)).append(check)
        return BuilderDecoder.decodeAndBuild(byteArrayOf(), 155, builder)
    }

}
