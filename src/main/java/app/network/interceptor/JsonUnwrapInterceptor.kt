/*
 * Rewrites each response body through unwrapJson, which swaps an encoded field for its decoded,
 * parsed JSON. If that throws, the original text is kept and an event naming the exception class
 * is sent, at most once per five seconds; either way the content type is kept.
 */
package app.network.interceptor

import app.config.store.PayloadDecoder
import app.debug.cache.EventDispatcher
import support.text.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import textcodec.keyed.TextDecoder

class JsonUnwrapInterceptor : Interceptor {

    /**
     * Millis of the last event sent; starting at 0 lets the first failure report.
     */
    @JvmField
    var lastReportTime = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val responseBody = response.body
        val type = responseBody?.contentType()
        // string() consumes the body, hence the rebuilt one below; a missing body becomes an empty
        // string, which JSONObject rejects, so it falls through the catch.
        val source = responseBody?.string() ?: ""
        val destination = try {
            unwrapJson(source)
        } catch (e: Exception) {
            e.printStackTrace()
            val now = System.currentTimeMillis()
            // Failures at t, t+3 s and t+6 s send events only at t and t+6 s.
            if (now - lastReportTime >= TimeUnit.SECONDS.toMillis(5)) {
                lastReportTime = now
                val simpleName = e.javaClass.simpleName
                // the event name is decoded in place from its chained bytes
                val bs = byteArrayOf()
                var i1 = 7
                while (i1 >= 1) {
                    bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                    i1--
                }
                bs[0] = (28 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(bs, Charsets.UTF_8),
                    mapOf(
                        StringDecoder.decode(byteArrayOf(), 225) to StringDecoder.decode(byteArrayOf(), 13),
                        StringDecoder.decode(byteArrayOf(), 27) to simpleName,
                    ),
                )
            }
            source
        }

        return response.newBuilder()
            .body(destination.toResponseBody(type))
            .build()
    }

    /**
     * The body passes through when the field is absent or empty; otherwise the decoded payload
     * becomes a JSONArray if it contains a decoded marker, else a JSONObject, and the whole JSON
     * is re-serialized.
     */
    @Throws(JSONException::class)
    fun unwrapJson(body: String): String {
        val log = JSONObject(body)
        return if (log.has(StringDecoder.decode(byteArrayOf(), 120))) {
            val data = log.getString(TextDecoder.decode(byteArrayOf(), 120))
            if (data.isNotEmpty()) {
                val bb = PayloadDecoder.decode(data)
                if (bb.contains(TextDecoder.decode(byteArrayOf(), 215))) {
                    log.put(TextDecoder.decode(byteArrayOf(), 166), JSONArray(bb))
                } else {
                    log.put(TextDecoder.decode(byteArrayOf(), 101), JSONObject(bb))
                }
                log.toString()
            } else {
                body
            }
        } else {
            body
        }
    }
}
