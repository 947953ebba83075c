package lib.weather.data.model.remote.api.entity

/** The present weather, as the code of its icon. */
class WeatherIconInfo {
    val iconCode: String = ""
}
