package com.base.lib.core.net.api

import app.network.model.ApiResponse
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Client of the game server at [baseUrl]: loads and saves the games' configs as JSON.
 */
object ApiClient {

    /** Address of the game server; requests fail while it is not set. */
    @JvmStatic
    @Volatile
    var baseUrl: String = ""
        set(value) {
            field = value
            service = null
        }

    private var service: GameService? = null
    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    @JvmStatic
    fun get(): ApiClient = this

    @Synchronized
    private fun service(): GameService = service ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(GameService::class.java)
        .also { service = it }

    /** The config saved under [path], as the JSON text the server gives. */
    fun loadData(path: String): Observable<String> =
        Observable.defer { service().load(path) }.map { it.string() }

    /** Saves [json] under [path]; gives the server's answer. */
    fun saveData(path: String, json: String): Observable<ApiResponse<Any>> =
        Observable.defer { service().save(path, json.toRequestBody(jsonType)) }
            .map { body ->
                val text = body.string()
                if (text.isBlank()) ApiResponse<Any>() else gson.fromJson<ApiResponse<Any>>(text, ApiResponse::class.java)
            }
}
