/*
 * Splits a byte count into a number and a unit. formatValue and formatUnit each rerun step, and
 * format joins them, so 1536 gives "1.5" and "KB", making "1.5KB".
 */
package com.common.util.format.file.size

import java.util.Locale

// Formats a byte count as a number and its unit (B, KB, MB, GB), 1024 to a step.
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun step(size: Long): Int {
        var value = size.coerceAtLeast(0L).toDouble()
        var index = 0
        // Stops at TB, so larger sizes stay in TB; negative sizes count as 0, giving "0B".
        while (value >= 1024.0 && index < units.size - 1) {
            value /= 1024.0
            index++
        }
        return index
    }

    @JvmStatic
    fun formatValue(size: Long): String {
        val index = step(size)
        var value = size.coerceAtLeast(0L).toDouble()
        repeat(index) { value /= 1024.0 }
        // Bytes print as whole numbers and other units with one decimal and a dot; for example,
        // 500 gives "500".
        return if (index == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
    }

    @JvmStatic
    fun formatUnit(size: Long): String = units[step(size)]

    @JvmStatic
    fun format(size: Long): String = formatValue(size) + formatUnit(size)
}
