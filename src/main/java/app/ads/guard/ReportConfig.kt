/*
 * Holds what the device report shares: a lazily created logger, the default MMKV store, the keys
 * for the done flag and the attempt count, the attempt limit, the in-progress flag, and a lazily
 * built Retrofit client for the report endpoint. The lazy values are created only when a report
 * first reads them.
 */
package app.ads.guard

import app.ads.remote.config.RemoteConfig
import app.logging.Logger
import app.core.network.HttpClientFactory
import support.strings.StringDecryptorUtil
import app.json.JsonProvider
import app.util.text.codec.bytes.ArrayStringDecoder
import com.tencent.mmkv.MMKV
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import com.google.gson.annotations.SerializedName

/**
 * 上报所用的日志、存储键、重试上限与 Retrofit 接口定义。
 */
internal object ReportConfig {
    val loggerLazy = lazy {
        Logger.getLogger(ArrayStringDecoder.decode(byteArrayOf(), 51))
    }
    val mmkvLazy = lazy { MMKV.defaultMMKV() }
    val reportedKey = ArrayStringDecoder.decode(byteArrayOf(), 118)
    val countKey = StringDecryptorUtil.decrypt(byteArrayOf(), 47)
    const val MAX_RETRIES = 5
    /**
     * AdsGuard.report sets this before it launches a report, and reportCoroutine clears it when it
     * finishes or stops early. It is volatile so the check and the set are seen across threads.
     */
    @Volatile var reporting = false

    interface ReportApi {
        @GET("app/r_report")
        suspend fun postReport(
            @Query("value") value: String
        ): ReportResponse
    }

    /** 上报响应，用于判定是否成功并控制是否写入已上报标记缓存。 */
    class ReportResponse {
        /**
         * A body without this field keeps -1, which reportCoroutine treats as failure because only
         * 200 counts as success.
         */
        @field:SerializedName("code")
        val code: Int = -1

        override fun toString(): String = "${ArrayStringDecoder.decode(byteArrayOf(), 150)}$code)"
    }

    val apiLazy = lazy {
        val client = HttpClientFactory.create(true, true)
        val builder = Retrofit.Builder()
        builder.baseUrl(RemoteConfig.BASE_URL)
        val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(JsonProvider.gson)
        builder.addConverterFactory(converterFactory)
        val adapterFactory = retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()
        builder.addCallAdapterFactory(adapterFactory)
        builder.client(client)
        builder.build().create(ReportApi::class.java)
    }

}
