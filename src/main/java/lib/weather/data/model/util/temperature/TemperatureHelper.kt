package lib.weather.data.model.util.temperature

/** Temperature ranges. */
object TemperatureHelper {

    /** The lowest and the highest of [temperatures]; null when there is none. */
    @JvmStatic
    fun minMax(temperatures: List<Int>): Pair<Int, Int>? {
        val min = temperatures.minOrNull() ?: return null
        return Pair(min, temperatures.maxOrNull()!!)
    }
}
