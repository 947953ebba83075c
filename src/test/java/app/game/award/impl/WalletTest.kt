package app.game.award.impl

import android.os.Looper
import app.activity.tracker.storage.AppHolder
import com.base.lib.core.net.api.ApiClient
import com.mc.cpyr.lib_common.game.bank.Decimal
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The wallet: its settings loaded from the game server, the awards it hands out, and the cap. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun idle() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun walletLoadsItsSettingsAndStopsAtTheCap() {
        // the wallet's saved settings: balance 10, ceiling 20, two decimals
        server.enqueue(MockResponse().setBody("""{"total":"100","max":"20","formatted":"10","unit":2}"""))
        server.enqueue(MockResponse().setBody("""{"total":"100","max":"20","formatted":"10","unit":2}"""))
        val earnings = Earnings()
        earnings.ensureSettings()
        repeat(5) { idle() }
        val settings = earnings.settings
        assertEquals(10f, settings.currentValue, 0.0001f)
        assertEquals(20f, settings.thirdValue, 0.0001f)
        assertEquals(10f, earnings.balance, 0.0001f)
        assertEquals("10.00", earnings.formatAmount(10f))

        // an ordinary award is 4 to 6 at this balance: the drawn amount over 100 at two decimals
        val award = earnings.collectEarnings()
        assertTrue("award $award", award in 4f..6f)

        // near the ceiling only what is left is handed out, and nothing at it
        settings.currentValue = 19.9f
        assertEquals(0.1f, earnings.collectEarnings(), 0.0001f)
        settings.currentValue = 20f
        assertEquals(0f, earnings.collectEarnings(), 0f)

        // amounts without decimals are not scaled
        assertEquals(1f, DecimalSettings.run { Decimal.NO_DECIMAL.applyDecimalScale() }, 0f)
    }

    @Test
    fun addingToTheWalletStopsAtTheCeilingAndIsSavedToTheServer() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))
        val earnings = Earnings()
        earnings.ensureSettings()
        repeat(5) { idle() }
        // no saved settings: the defaults, 8.88 of at most 90
        assertEquals(8.88f, earnings.balance, 0.0001f)

        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        earnings.addEarnings(500f)
        idle()
        assertEquals(90f, earnings.balance, 0.0001f)
        assertEquals(90f, earnings.settings.currentValue, 0.0001f)

        server.takeRequest(1, TimeUnit.SECONDS)
        server.takeRequest(1, TimeUnit.SECONDS)
        val saved = server.takeRequest(2, TimeUnit.SECONDS)!!
        assertEquals("POST", saved.method)
        val body = saved.body.readUtf8()
        assertTrue(body, body.contains("\"max\":\"90.0\"") && body.contains("\"formatted\":\"90.000\"") && body.contains("\"unit\":3"))
    }
}
