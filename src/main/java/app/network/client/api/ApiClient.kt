/*
 * Builds Retrofit service proxies on top of a configured OkHttp client. createService first calls
 * buildClient, then registers an RxJava3 adapter that subscribes on the IO scheduler, a Gson
 * converter and ResultCallAdapterFactory. Every client built here shares one lazily created
 * Dispatcher, so request limits and threads are pooled across them. The caller's optional callback
 * runs last, after all defaults are set.
 */
package app.network.client.api

import android.os.Build
import app.network.client.api.adapter.ResultCallAdapterFactory
import media.model.ActionCallback
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.LogChannel
import app.text.bytes.ByteStrings
import support.text.StringDecoder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {
    fun <T> createService(
        baseUrl: String,
        c: Class<T>,
        builder: ActionCallback<OkHttpClient.Builder>?
    ): T {
        val client = buildClient(builder)
        // Retrofit asks call adapter factories in the order they are added, so Rx return types go
        // to the RxJava3 factory before ResultCallAdapterFactory.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory(null))
            .build()
        return retrofit.create(c)
    }

    fun buildClient(builder: ActionCallback<OkHttpClient.Builder>?): OkHttpClient {
        return OkHttpClient.Builder().also {
            it.dispatcher(dispatcherLazy.value)
            it.proxySelector(NoProxySelector())
            // The disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes under the app's
            // cache directory.
            it.cache(
                Cache(
                    File(AppHolder.getContext().cacheDir, ByteStrings.decode(byteArrayOf(), 32)),
                    10L * 1024 * 1024
                )
            )
            // The header value is a decoded prefix, the running SDK level and a semicolon; on SDK
            // 33 it ends in "33;".
            it.addInterceptor(AuthHeaderInterceptor("${StringDecoder.decode(byteArrayOf(), 178)}${Build.VERSION.SDK_INT};"))
            it.connectTimeout(10, TimeUnit.SECONDS)
            // Read and write timeouts limit inactivity between transfers, not the total time, so
            // large bodies can keep streaming.
            it.writeTimeout(300, TimeUnit.SECONDS)
            it.readTimeout(300, TimeUnit.SECONDS)
            it.retryOnConnectionFailure(true)
            // Added after the header interceptor, so the logged request already carries the
            // header; BODY level logs full request and response bodies.
            it.addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            // Runs last, so the callback can override any default above.
            builder?.accept(it)
        }.build()
    }

    @JvmStatic
    val dispatcherLazy: Lazy<Dispatcher> = lazy { Dispatcher() }

    init {
        // The decoded value is not used.
        ByteStrings.decode(byteArrayOf(), 64)
    }

    /**
     * Replaces any existing value of the header on each request; an empty value sends the request
     * unchanged.
     */
    class AuthHeaderInterceptor(
        val headerValue: String,
    ) : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val originalRequest = chain.request()
            return if (headerValue.isNotEmpty()) {
                val newRequest = originalRequest.newBuilder()
                    .header(ByteStrings.decode(byteArrayOf(), 174), headerValue)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                chain.proceed(newRequest)
            } else {
                return chain.proceed(originalRequest)
            }
        }
    }

    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            LogChannel.info(ByteStrings.decode(byteArrayOf(), 242), message)
        }
    }

    /**
     * Every URI connects directly, ignoring system proxy settings; with no proxy in use, a failure
     * report needs no action.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, address: SocketAddress?, failure: IOException?) {}
    }
}
