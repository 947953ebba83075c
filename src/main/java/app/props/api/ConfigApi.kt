/*
 * Declares Retrofit GET endpoints, each taking one value query parameter and returning a Deferred
 * ApiResponse.
 */
package app.props.api

import app.config.store.ServerConfig
import app.config.store.ReportEvent
import app.network.model.ApiResponse
import app.network.model.ProxyTask
import retrofit2.http.GET
import retrofit2.http.Query
import kotlinx.coroutines.Deferred

interface ConfigApi {

    @GET("getAppVersions/V1")
    fun fetchAppVersions(
        @Query("value") param: String,
    ): Deferred<ApiResponse<List<ProxyTask>>>

    @GET("appCfg/v32")
    fun fetchAppConfig(
        @Query("value") param: String,
    ): Deferred<ApiResponse<ServerConfig>>

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, unlike the
     * two relative paths above.
     */
    @GET("/atActive/V1")
    fun fetchActiveStatus(
        @Query("value") param: String,
    ): Deferred<ApiResponse<ReportEvent>>
}
