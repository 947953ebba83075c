package app.base.config.fetch

import app.base.common.framework.data.source.config.ConfigRepository
import app.timing.JsonParser
import app.timing.Timestamp
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the request for a game's config: its key, then the parser that reads it.
 */
class ConfigFetchBuilder private constructor() {

    private var key: String = ""

    fun withKey(key: String): ConfigFetchBuilder = apply { this.key = key }

    fun withParser(parser: JsonParser): Observable<Timestamp> =
        ConfigRepository.getInstance().fetch(key).parse(parser)

    companion object {
        @JvmStatic
        fun create(): ConfigFetchBuilder = ConfigFetchBuilder()
    }
}
