package app.weather.data.bridge

/** The weather data's network bridge: the options it was set up with and the tag of its requests. */
class HttpBridge private constructor() {

    var options: BridgeOptions? = null

    var tag: String = ""

    companion object {
        private val holder by lazy { HttpBridge() }

        @JvmStatic
        fun getInstance(): HttpBridge = holder
    }
}
