package app.browser.bridge

import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder

class IntPair(val first: Int, val second: Int) {

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStrings.decode(byteArrayOf(), 67)).append(first)
            .append(ByteStrings.decode(byteArrayOf(), 237)).append(second)
        return ObfuscatedTextDecoder.finishString(byteArrayOf(99), 74, builder)
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        return first * 31 + second
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * Implementations must fulfill the following requirements:
     * * Reflexive: for any non-null value `x`, `x.equals(x)` should return true.
     * * Symmetric: for any non-null values `x` and `y`, `x.equals(y)` should return true if and
     *   only if `y.equals(x)` returns true.
     * * Transitive:  for any non-null values `x`, `y`, and `z`, if `x.equals(y)` returns true and
     *   `y.equals(z)` returns true, then  `x.equals(z)` should return true.
     * * Consistent:  for any non-null values `x` and `y`, multiple invocations of `x.equals(y)`
     *   consistently return true or consistently return false, provided no information used in
     *   `equals` comparisons on the objects is modified.
     * * Never equal to null: for any non-null value `x`, `x.equals(null)` should return false.
     *
     * @param other the reference object with which to compare.
     * @return `true` if this object is the same as the obj argument; `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // A quick reference check.  For example: thisIntPair == thisIntPair
        if (this === other) return true
        // Make sure the RHS matches our class type.
        // For example, this != "I am not an IntPair"
        if (other !is IntPair) return false
        // The first and second values aren't any different
        return first == other.first && second == other.second
    }
}
