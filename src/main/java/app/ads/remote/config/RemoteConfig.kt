package app.ads.remote.config

import app.config.store.ServerConfig
import app.config.store.ConfigStore
import support.text.StringDecoder

/** Where the ad guard reports to, and the remote config it reads. */
object RemoteConfig {
    @JvmField
    var BASE_URL: String = StringDecoder.decode(byteArrayOf(), 65)

    @JvmStatic
    fun getConfig(): ServerConfig? = ConfigStore.getConfig()
}
