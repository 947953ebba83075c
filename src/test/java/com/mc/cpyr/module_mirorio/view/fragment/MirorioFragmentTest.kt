package com.mc.cpyr.module_mirorio.view.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.mirorio.ui.fragment.lambdas.MirorioFragmentHolder
import app.mirorio.ui.fragment.lambdas.MirorioInitLambda
import app.debug.cache.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.reward.dialog.RewardDialogFragment
import app.scheduler.UpdateScheduler
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.base.lib.core.net.api.ApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The scratch card: a scratch plays the card, spends it, hands out its award and saves the config to the server. */
@RunWith(RobolectricTestRunner::class)
class MirorioFragmentTest {

    private val server = MockWebServer()
    private val posted = CopyOnWriteArrayList<String>()
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: MirorioFragment

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        UpdateScheduler.enabled = true
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method == "POST") {
                    posted.add(request.body.readUtf8())
                    return MockResponse().setBody("""{"code":0}""")
                }
                // no saved settings: the card and the wallet start from their defaults
                return MockResponse().setResponseCode(404)
            }
        }
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(3) { idle() }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun idle() {
        Thread.sleep(150)
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: IllegalStateException) {
            // the finger hint's Lottie file has a hidden name that is not shipped; the rest runs on
            if (e.message != "Unable to parse composition") throw e
            idle()
        }
    }

    @Test
    fun aScratchSpendsACardHandsOutItsAwardAndSavesTheConfig() {
        val viewModel = fragment.scratchViewModel
        val cards = viewModel.cardCount
        // the gold award's step dialog marks its amount with a hidden text; this scratch wins cash
        viewModel.getPoolHolder().secondary.value.add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 1_000_000_000)
        // the card's animation (its asset name is hidden): a short composition of its own
        val composition = LottieCompositionFactory.fromJsonStringSync(
            """{"v":"5.5.2","fr":30,"ip":0,"op":15,"w":10,"h":10,"layers":[]}""", "card"
        ).value!!
        val card = (fragment.binding as MirorioFragmentBinding).content.animationView
        MirorioInitLambda(MirorioFragmentHolder(fragment))(composition)
        assertSame(composition, card.composition)
        // Robolectric's window stays hidden here: the card's drawable plays once shown
        card.drawable.setVisible(true, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        repeat(3) { idle() }

        assertEquals(cards - 1, viewModel.cardCount)
        assertEquals(1, viewModel.autoReveal)
        assertEquals(viewModel.cardCount, viewModel.config.limit)
        assertTrue(posted.isNotEmpty())
        val shown = activity.supportFragmentManager.fragments
        assertTrue(shown.any { it is RewardDialogFragment })
    }
}
