/*
 * Runs the HttpService that ApiClient builds against a MockWebServer, which is started before each
 * test and shut down after it. service() builds a new client each time, through the builder
 * callback. That callback removes the header interceptor and adds JsonUnwrapInterceptor. The three
 * cases are: a Base64 payload in a JSON field, which is decoded before the caller reads it; a body
 * without that field, which passes through unchanged; and a 500 answer, which fails the Deferred.
 */
package app.network.client.api

import app.activity.tracker.storage.AppHolder
import app.network.interceptor.JsonUnwrapInterceptor
import kotlinx.coroutines.runBlocking
import media.model.ActionCallback
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    // The header interceptor's name is a hidden string, empty here, which OkHttp refuses:
    // the tests take it off through the builder callback that ApiClient hands its builder to.
    private fun service(): HttpService = ApiClient.createService(
        server.url("/").toString(),
        HttpService::class.java,
        ActionCallback<OkHttpClient.Builder> { builder ->
            builder.interceptors().removeAll { it is ApiClient.AuthHeaderInterceptor }
            builder.addInterceptor(JsonUnwrapInterceptor())
        }
    )

    @Test
    fun wrappedDataIsOpenedBeforeTheCallerReadsIt() {
        // The Base64 form of a JSON array's UTF-8 bytes; the assertion below reads the same field
        // back as a decoded array.
        val payload = "[1,2,3]".encodeUtf8().base64()
        server.enqueue(MockResponse().setBody(JSONObject().put("", payload).toString()))

        // await suspends inside runBlocking until the Deferred completes; string() then reads the
        // whole body.
        val body = runBlocking { service().download("data").await() }.string()

        assertEquals("[1,2,3]", JSONObject(body).getJSONArray("").toString())
        // The base URL ends in /, so the relative path data resolves to /data.
        assertEquals("/data", server.takeRequest().path)
    }

    @Test
    fun bodiesWithoutTheDataFieldPassUnchanged() {
        server.enqueue(MockResponse().setBody("""{"code":200}"""))

        val body = runBlocking { service().download("plain").await() }.string()

        assertEquals("""{"code":200}""", body)
    }

    @Test
    fun anHttpErrorFailsTheDeferred() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        try {
            // await rethrows the Deferred's HttpException out of runBlocking, so fail is reached
            // only if the call succeeds.
            runBlocking { service().download("broken").await() }
            fail("a 500 answer must fail")
        } catch (e: HttpException) {
            assertEquals(500, e.code())
        }
        // The failed call reached the server once and was not repeated.
        assertTrue(server.requestCount == 1)
    }
}
