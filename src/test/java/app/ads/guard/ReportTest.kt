/*
 * Checks the ad guard's device report end to end against a local MockWebServer. A device check
 * that hits sends one request to /app/r_report with a "value" query parameter, and a later report
 * sends nothing. With no check hitting, nothing is sent at all. Each test resets the app holder,
 * the default MMKV store, the reporting flag and the server's queue of leftover requests. It then
 * calls AdsGuard.report and waits for ReportConfig.reporting to drop before it reads the server.
 */
package app.ads.guard

import android.os.Looper
import android.provider.Settings
import app.activity.tracker.storage.AppHolder
import app.ads.remote.config.RemoteConfig
import com.tencent.mmkv.MMKV
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The ad guard's device report: sent to the report server when a device check hits, once. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

    companion object {
        // One server for the class: the report's Retrofit service is made once, with the base URL it finds then.
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // Must be set before the first report, because the service keeps the base URL it found
            // when it was made.
            RemoteConfig.BASE_URL = server.url("/").toString()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // Clears stored state so that a run from an earlier test does not count as already
        // reported.
        MMKV.defaultMMKV().clear()
        ReportConfig.reporting = false
        // Drains requests left from earlier tests. Each take waits 10 ms, and the loop stops at
        // the first null.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Starts a report and waits up to 10 s for the reporting flag to fall, idling the main looper
     * each 20 ms round. The assert fails the test if the report never finished.
     */
    private fun reportAndWait() {
        AdsGuard.report()
        val end = System.currentTimeMillis() + 10_000
        while (ReportConfig.reporting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(ReportConfig.reporting)
    }

    @Test
    fun aCheckThatHitsIsReportedOnce() {
        // ADB turned on is the device check that hits here.
        Settings.Global.putInt(AppHolder.application.contentResolver, Settings.Global.ADB_ENABLED, 1)
        // One queued success answer. The second report in this test must not need another one.
        server.enqueue(MockResponse().setBody("{\"code\":200}").setHeader("Content-Type", "application/json"))

        reportAndWait()

        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(request)
        assertEquals("/app/r_report", request!!.requestUrl!!.encodedPath)
        assertNotNull(request.requestUrl!!.queryParameter("value"))

        // reported: the next start sends nothing
        reportAndWait()
        // 300 ms with no request stands for "nothing sent".
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun nothingIsSentWhenNoCheckHits() {
        // Both ADB and developer settings are off, so no check hits.
        Settings.Global.putInt(AppHolder.application.contentResolver, Settings.Global.ADB_ENABLED, 0)
        Settings.Global.putInt(AppHolder.application.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)

        reportAndWait()

        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }
}
