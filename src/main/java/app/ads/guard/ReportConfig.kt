package app.ads.guard

import app.ads.remote.config.RemoteConfig
import app.core.logging.Logger
import app.core.network.HttpClientFactory
import app.crypto.StringDecryptorUtil
import app.json.JsonProvider
import app.util.strings.ArrayStringDecoder
import com.tencent.mmkv.MMKV
import o0OOOoOo.oOO0o0oO
import o0OOOoOo.oo0Oo00o.o0o0OO
import o0OOOoOo.oo0Oo00o.oOoooO0_2
import oOO0oOO0.o0ooO00o.o00o000O.o00o0o.o0000O00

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
    @Volatile var reporting = false

    interface ReportApi {
        @o0o0OO("app/r_report")
        suspend fun postReport(
            @oOoooO0_2("value") value: String
        ): ReportResponse
    }

    /** 上报响应，用于判定是否成功并控制是否写入已上报标记缓存。 */
    class ReportResponse {
        @field:o0000O00("code")
        val code: Int = -1

        override fun toString(): String = "${ArrayStringDecoder.decode(byteArrayOf(), 150)}$code)"
    }

    val apiLazy = lazy {
        val client = HttpClientFactory.create(true, true)
        val builder = oOO0o0oO.oo000oO()
        builder.o00o0o(RemoteConfig.BASE_URL)
        val converterFactory = oOoo00oO.o00o0o.o00o0o.o00o0o.o0o0OO.oo000oO(JsonProvider.gson)
        builder.oOO0oOO0.add(converterFactory)
        val adapterFactory = o0OOOoOo.oO000OO.o00o0o.o00o0o.o0000O00()
        builder.o00o000O.add(adapterFactory)
        builder.o0000O00(client)
        builder.oo000oO().oo000oO(ReportApi::class.java)
    }

}
