/*
 * Checks AppConfigManager.load against a per-test MockWebServer, using a ConfigApi built by
 * ApiClient with the auth header interceptor replaced. A good answer is kept in ConfigStore, can
 * be read through ConfigStore and ConfigReader, and is posted to apiHolder and resultEvent. A
 * failed request returns null and keeps the last config. An answer without data returns non-null
 * but leaves no config.
 */
package app.config.store

import android.os.Looper
import app.activity.tracker.storage.AppHolder
import app.network.api.AppConfigManager
import app.network.client.api.ApiClient
import app.network.interceptor.JsonUnwrapInterceptor
import app.props.api.ConfigApi
import kotlinx.coroutines.runBlocking
import media.model.ActionCallback
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {

    /**
     * A new server for each test, started in setUp and shut down in tearDown, so queued answers
     * never cross tests.
     */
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
    // the test takes it off through the builder callback that ApiClient hands its builder to.
    private fun api(): ConfigApi = ApiClient.createService(
        server.url("/").toString(),
        ConfigApi::class.java,
        ActionCallback<OkHttpClient.Builder> { builder ->
            builder.interceptors().removeAll { it is ApiClient.AuthHeaderInterceptor }
            // Added after the auth interceptor is gone, so the builder still wraps the unwrap step
            // around every call.
            builder.addInterceptor(JsonUnwrapInterceptor())
        }
    )

    /**
     * Runs the suspend load to the end, then idles the main looper so the posted holder and event
     * updates land. Returns load's result: the response, or null on failure.
     */
    private fun load(): Any? {
        val response = runBlocking { AppConfigManager.instance.load(api()) }
        shadowOf(Looper.getMainLooper()).idle()
        return response
    }

    @Test
    fun theFetchedConfigIsKeptAndRead() {
        server.enqueue(
            MockResponse().setBody(
                """{"code":0,"msg":"ok","data":{"params":{"channel":"7","ratio":"0.5"},"b":{"headerText":"60"}}}"""
            )
        )
        var seen: Any? = null
        // Keeps the last value resultEvent gave, to be compared with apiHolder below.
        AppConfigManager.getInstance().resultEvent.observeForever { seen = it }

        assertNotNull(load())

        val request = server.takeRequest()
        // The request goes to /appCfg/v32 with a "value" query parameter.
        assertEquals("/appCfg/v32", request.requestUrl!!.encodedPath)
        assertNotNull(request.requestUrl!!.queryParameter("value"))
        assertEquals("7", ConfigStore.getParam("channel"))
        assertEquals("7", ConfigReader.getString("channel"))
        // A missing key reads as an empty string, not null.
        assertEquals("", ConfigStore.getParam("missing"))
        assertEquals("60", ConfigStore.currentConfig()!!.bConfig!!.headerText)
        assertTrue(ConfigStore.getConfig()!!.hasAnyConfig())
        // ConfigStore and AppConfigManager hand out the same config object.
        assertSame(ConfigStore.getConfig(), AppConfigManager.instance.config)
        assertSame(AppConfigManager.apiHolder.value, seen)
    }

    @Test
    fun aFailedRequestKeepsTheLastConfig() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"params":{"channel":"3"}}}"""))
        load()
        // The second load gets HTTP 500. load returns null, and "channel" stays "3" from the first
        // answer.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        assertNull(load())

        assertEquals("3", ConfigStore.getParam("channel"))
    }

    @Test
    fun anAnswerWithoutDataLeavesNoConfig() {
        // Code 1 with no data. load still returns the answer, but config and params read as null
        // and ConfigReader gives "".
        server.enqueue(MockResponse().setBody("""{"code":1,"msg":"refused"}"""))

        assertNotNull(load())

        assertNull(ConfigStore.getConfig())
        assertNull(ConfigStore.getParams())
        assertEquals("", ConfigReader.getString("channel"))
    }
}
