package app.weather.data.source

/** Puts the weather data's sources (cache and network) to use. */
interface CachedSourceLoader {

    fun loadCachedSource()
}
