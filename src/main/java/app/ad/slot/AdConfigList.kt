/*
 * Wraps an ordered list of AdConfigItem and looks entries up by one chosen field, with equality
 * based on the list contents.
 */
package app.ad.slot

import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class AdConfigList(val items: List<AdConfigItem>) {

    /**
     * targetType 1 matches type, 2 matches value, and any other number matches key; the first hit
     * in list order wins, and no hit or an empty list gives null.
     */
    fun findConfig(value: String, targetType: Int): AdConfigItem? {
        return items.firstOrNull { pair ->
            when (targetType) {
                1 -> pair.type == value
                2 -> pair.value == value
                else -> pair.key == value
            }
        }
    }

    /**
     * getSlotConfig and find both delegate to findConfig with identical results.
     */
    fun getSlotConfig(value: String, targetType: Int): AdConfigItem? = findConfig(value, targetType)

    fun find(value: String, targetType: Int): AdConfigItem? = findConfig(value, targetType)

    fun hasType(pair: AdConfigItem?): Boolean =
        pair?.type == o0o000oO.oOOOO00O(byteArrayOf(), 232)

    override fun equals(other: Any?): Boolean =
        this === other || other is AdConfigList && this.items == other.items

    override fun hashCode(): Int =
        items.hashCode()

    override fun toString(): String =
        o00o0o.o00o0o(byteArrayOf(), 213) + items + ")"
}
