/*
 * Declares a GET whose full URL is supplied per call, returning a Deferred body.
 */
package app.network.client.api

import retrofit2.http.GET
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.Url

interface HttpService {
    @GET
    fun download(@Url url: String): Deferred<ResponseBody>
}
