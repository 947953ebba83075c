package app.search.viewmodel.api

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The app's own service for the search page. Its address is set by whoever configures the app
 * ([baseUrl]); until then every call fails and the page keeps to what it has cached.
 */
object InternalApi {

    interface Service {
        @GET("hotwords")
        fun fetchHotwords(): Call<HotwordResponse>
    }

    @JvmStatic
    var baseUrl: String = ""
        set(value) {
            field = value
            current = null
        }

    private var current: Service? = null

    val service: Service
        @Synchronized get() = current ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service::class.java)
            .also { current = it }
}
