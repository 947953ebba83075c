package app.weather.data.bridge

import java.util.concurrent.Callable

/** What the weather data's network bridge is set up with: the debug switch and the name its requests carry. */
interface BridgeOptions {

    val debug: Boolean

    val nameProvider: Callable<String>
}
