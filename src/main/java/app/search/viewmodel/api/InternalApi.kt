package app.search.viewmodel.api

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import support.text.StringDecoder

/**
 * The app's own service for the search page, at the hidden address [baseUrl]; each call asks its
 * hidden path there. Until the address is a usable one every call fails and the page keeps to
 * what it has cached.
 */
object InternalApi {

    interface Service {
        @GET
        fun fetchHotwords(@Url path: String): Call<HotwordResponse>
    }

    /** The service's calls as the search page makes them. */
    class Calls(private val service: Service) {
        fun fetchHotwords(): Call<HotwordResponse> = service.fetchHotwords(StringDecoder.decode(byteArrayOf(), 57))
    }

    @JvmStatic
    var baseUrl: String = StringDecoder.decode(byteArrayOf(), 93)
        set(value) {
            field = value
            current = null
        }

    private var current: Calls? = null

    val service: Calls
        @Synchronized get() = current ?: Calls(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service::class.java)
        ).also { current = it }
}
