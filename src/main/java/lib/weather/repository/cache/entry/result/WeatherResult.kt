package lib.weather.repository.cache.entry.result

/** A cached weather answer: the place it is for ([id]) and the answer's JSON text. */
class WeatherResult(val id: String = "", val json: String? = null)
