package com.base.lib.core.net.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The game server: each game's config is kept under its own path, read with GET and saved with POST.
 */
interface GameService {
    @GET
    fun load(@Url path: String): Observable<ResponseBody>

    @POST
    fun save(@Url path: String, @Body body: RequestBody): Observable<ResponseBody>
}
