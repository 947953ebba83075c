/*
 * Holds a sync setting record: an enabled flag, a timeout, a retry count, a creation timestamp and
 * an ordered list of segments, where each segment has a row, a column, a length and a direction.
 * Both types have value-based equality and hashing. Equality compares every field, and the list
 * comparison calls Segment.equals element by element, so two configs match only when their
 * segments match in the same order. Text output for each type is built in a StringBuilder from
 * decoded label pieces and the field values, then passed to a final decode call whose result is
 * returned.
 */
package app.sync.config

import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

/**
 * The timestamp defaults to the clock at construction, so two instances built with default
 * timestamps in different milliseconds are unequal. Every field is a var and feeds hashCode, so
 * don't change a field while the instance is a key in a hashed collection.
 */
class SyncConfig(
    var enabled: Boolean = true,
    var timeout: Int = 30,
    var retries: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var segments: List<Segment>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SyncConfig) {
            return enabled == other.enabled &&
                    timeout == other.timeout &&
                    retries == other.retries &&
                    timestamp == other.timestamp &&
                    segments == other.segments
        }
        return false
    }

    /**
     * Folds the fields in with multiplier 31. For example, enabled=true, timeout=30 and retries=30
     * give 1, then 61, then 1921, before the timestamp and segments are mixed in.
     */
    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + timeout
        result = 31 * result + retries
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + segments.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(-76, 67, 99, 1, 110, 31, 110, 77, 26, -38, 26, -70, 53, 51, 2, -103, 41, -39, 51, -53, 53, -56, 100, 50, -43, 83, 2, 101, -106, 101, -68, 16, -54, 10, -101, 44, -35, 33, 40, 0, -33, 1, -37, 13, 107, -42, 92, 97, -114, 8, -46, 19, -51, 1, 57, -45, 10, 99, -39, 11, 87, 4, -38, 12, -11, 24, -92, 105, 80, 58, -72, 4, -49, 41, -8, 0, -88, 98, 82, 98, -83, 19, -59, 91, 18, 0, 127, 28, -68, 20, -97, 8, -63, 30, -82, 9), 64))
        builder.append(enabled)
        builder.append(ArrayStringDecoder.decode(byteArrayOf(-38, 122, -15, 27, -59, 34, -24, -5, -31, 68, -102, 55, -21, 70, -86, 52, -16, 118, -7, 36, -25, 48, -16, 126, -8, 95, -57, 3, -59, 126), 14))
        builder.append(timeout)
        builder.append(StringDecoder.decode(byteArrayOf(69, -74, 24, 6, -75, 13, -104, -24, 43), 0))
        builder.append(retries)
        builder.append(ArrayStringDecoder.decode(byteArrayOf(-63, 66, -74, 98, -31, 26, -13, -32, -108, -62, -94, -102, -57, 22, -14, 6, -29, 46, -14, 15, -58, 75, -114, 107, -33, 44), 66))
        builder.append(timestamp)
        builder.append(StringDecoder.decode(byteArrayOf(17, 87, 70, -52, -30, -66, 44, -111, -120, 49, -68, -77, -62, 117), 13))
        // The list's own toString renders each element through Segment.toString.
        builder.append(segments)
        // The builder's contents are not returned directly; the result of this decode call is.
        return ObfuscatedTextDecoder.decode(byteArrayOf(59, 51, 106, 80, -108, -48, 22, -98, -46, 18, -75, 20, -26, 75, 50, -6, -73), 33, builder)
    }

    class Segment(
        var startRow: Int,
        var startCol: Int,
        var length: Int,
        var reversed: Boolean
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Segment) {
                return startRow == other.startRow &&
                        startCol == other.startCol &&
                        length == other.length &&
                        reversed == other.reversed
            }
            return false
        }

        /**
         * Uses the same scheme as the outer class: startRow=1, startCol=2, length=3 and
         * reversed=false give 1, then 33, then 1026, then 31806.
         */
        override fun hashCode(): Int {
            var result = startRow
            result = 31 * result + startCol
            result = 31 * result + length
            result = 31 * result + if (reversed) 1 else 0
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(60, 101, 85, 12, -112, 6, -18, -56, 25, 96, -72, 111, -26, 0, -60, 80, 39, 89, 70), 139))
            builder.append(startRow)
            builder.append(StringDecoder.decode(byteArrayOf(71, 66, 9, -42, -24, -32, 33, -109, -95, 11, 65, -97, 44), 54))
            builder.append(startCol)
            builder.append(ArrayStringDecoder.decode(byteArrayOf(126, 14, -75, -82, -48, -38, -3, -22, -126, -8, 108, -2, -83, -95, -36, -93, -112, 89, -118, -71), 159))
            builder.append(length)
            builder.append(ArrayStringDecoder.decode(byteArrayOf(-80, -50, 1, 36, -58, -116, 21, 46, -116, -101, 35, 21), 107))
            builder.append(reversed)
            return ObfuscatedTextDecoder.decode(byteArrayOf(97, -120, -97, 87, 54, -73, 94, -77), 15, builder)
        }
    }
}
