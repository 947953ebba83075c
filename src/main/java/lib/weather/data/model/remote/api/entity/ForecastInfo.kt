package lib.weather.data.model.remote.api.entity

/** A forecast: its items, each with its temperature. */
class ForecastInfo {
    val items: List<Item>? = null

    class Item {
        val temperature: Double? = null
    }
}
