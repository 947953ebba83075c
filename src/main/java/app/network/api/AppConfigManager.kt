package app.network.api

import app.config.store.ServerConfig
import app.network.client.api.ApiClient
import app.network.interceptor.JsonUnwrapInterceptor
import app.network.model.ApiResponse
import app.props.api.ConfigApi
import app.props.api.RequestSigner
import common.live.LiveValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.model.ActionCallback
import okhttp3.OkHttpClient
import support.text.StringDecoder

/**
 * The app's remote config: asked of the config server ([ConfigApi.fetchAppConfig], the request
 * signed by [RequestSigner]) when the manager is first used; the answer is kept in [apiHolder]
 * and sent to its watchers.
 */
class AppConfigManager private constructor() {

    /** The config server's address. */
    var baseUrl: String = StringDecoder.decode(byteArrayOf(), 60)

    /** Sent each time a config answer arrives. */
    val resultEvent: LiveValue<ApiResponse<ServerConfig>> get() = apiHolder

    /** The config of the last answer; null until one arrived. */
    val config: ServerConfig? get() = apiHolder.value?.data

    init {
        GlobalScope.launch(Dispatchers.IO) { load() }
    }

    /** Asks the server for the config and keeps its answer; a failed request keeps the last one. */
    suspend fun load(api: ConfigApi? = null): ApiResponse<ServerConfig>? {
        val response = try {
            withContext(Dispatchers.IO) {
                val service = api ?: ApiClient.createService(
                    baseUrl,
                    ConfigApi::class.java,
                    ActionCallback<OkHttpClient.Builder> { it.addInterceptor(JsonUnwrapInterceptor()) }
                )
                service.fetchAppConfig(RequestSigner.signParams(RequestSigner.newParams()))
            }.await()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        apiHolder.post(response)
        return response
    }

    companion object {
        /** The last config answer of the server. */
        @JvmStatic
        val apiHolder = LiveValue<ApiResponse<ServerConfig>>()

        private val holder = lazy { AppConfigManager() }

        @get:JvmName("instance")
        val instance: AppConfigManager get() = holder.value

        @JvmStatic
        fun getInstance(): AppConfigManager = holder.value
    }
}
