package com.utils.time.unit.convert

import java.util.Calendar

/**
 * Delays measured against the clock.
 */
object Durations {

    /** How far, in seconds, the clock's current second is from [second]; [second] itself when they match. */
    @JvmStatic
    fun secondDelta(second: Int): Long {
        val diff = Math.abs(second - Calendar.getInstance().get(Calendar.SECOND))
        return (if (diff > 0) diff else second).toLong()
    }
}
