package app.base.common.framework.data.source.config

import app.timing.JsonParser
import com.base.lib.core.net.api.ApiClient
import io.reactivex.rxjava3.core.Observable

/**
 * The games' configs as the game server keeps them, each under its own key.
 */
class ConfigRepository private constructor() {

    /** The config saved under [key]. */
    fun fetch(key: String): ConfigRequest = ConfigRequest(key)

    class ConfigRequest(private val key: String) {
        /**
         * The config read by [parser] (a new day's config comes reset); an empty or unreadable
         * config ends the stream with an error.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> parse(parser: JsonParser): Observable<T> =
            ApiClient.get().loadData(key).map { text ->
                (parser.apply(text) ?: throw IllegalStateException("no config under $key")) as T
            }
    }

    companion object {
        private val holder by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = holder
    }
}
