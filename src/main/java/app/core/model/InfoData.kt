package app.core.model

/**
 * A day-by-day weather forecast as the lock-screen info area shows it ([app.scenes.lock.popup.InfoObserver]):
 * for each day its weather code ([Day.label]) and its low and high temperatures ([Day.title],
 * [Day.subtitle]).
 */
class InfoData(val items: List<Day>? = null) {

    class Day(private val code: String, private val low: Int, private val high: Int) {
        fun label(): String = code

        fun title(): Int = low

        fun subtitle(): Int = high
    }
}
