package app.game.core.common.feed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats amounts of money for display.
 */
object AmountFormatter {

    /** [value] with [decimals] places, rounded down so that no more is shown than is held. */
    @JvmStatic
    fun formatValue(value: Float, decimals: Int): String =
        BigDecimal(value.toString()).setScale(decimals.coerceAtLeast(0), RoundingMode.DOWN).toPlainString()

    @JvmStatic
    fun format(value: Float, decimals: Int): String = formatValue(value, decimals)
}
