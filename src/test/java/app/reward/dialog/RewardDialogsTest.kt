/*
 * Exercises the reward dialogs through RewardRequester against a MockWebServer that ApiClient
 * points to. setUp queues four server errors so the wallet settings start from their defaults,
 * opens the UpdateScheduler gate, builds a FragmentActivity and has Earnings load its settings.
 * Each test requests a dialog under a tag, idles, then reads the dialog's binding, the wallet
 * balance and the codes passed to the callback. The cap and gate tests check that no dialog is
 * added, and the timing tests swap the computation scheduler or the font scale and restore it in
 * finally.
 */
package app.reward.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.game.award.impl.Earnings
import app.scheduler.UpdateScheduler
import app.view.display.DensityUtils
import com.base.lib.core.net.api.ApiClient
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The reward dialogs: shown through the requester, closed with their result, stopped by the cap and the gate. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {

    private lateinit var activity: FragmentActivity
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, started in
     * setUp and shut down in tearDown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        server.start()
        // The base URL is set before any request, so every call made during the test reaches the
        // mock server.
        ApiClient.baseUrl = server.url("/").toString()
        // no saved wallet settings: the wallet starts from its defaults
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500)) }
        // The gate is opened here and again in tearDown, because the closed-gate test shuts it and
        // the flag outlives a single test.
        UpdateScheduler.enabled = true
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Earnings.getInstance().ensureSettings()
        idle()
    }

    @After
    fun tearDown() {
        UpdateScheduler.enabled = true
        server.shutdown()
    }

    /**
     * Sleeps 100 ms so work on other threads has time to post its results, then runs the main
     * looper. On the Lottie parse failure it calls itself again to run what is still queued, and
     * any other error is rethrown.
     */
    private fun idle() {
        Thread.sleep(100)
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: IllegalStateException) {
            // the finger hint's Lottie file has a hidden name that is not shipped; the rest runs on
            if (e.message != "Unable to parse composition") throw e
            idle()
        }
    }

    @Test
    fun anAwardDialogShowsItsAmountPutsItInTheWalletAndClosesWithItsResult() {
        val wallet = Earnings.getInstance()
        // Extra idle rounds let the settings and the balance settle before before is read.
        repeat(3) { idle() }
        val before = wallet.balance
        // Queues a success body for the next request to the mock server.
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        val codes = ArrayList<Int>()
        RewardRequester(activity).requestReward(
            GoldRewardDialog.newInstance(0.5f), activity.supportFragmentManager, "gold"
        ) { codes.add(it) }
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("gold") as GoldRewardDialog
        assertEquals("+0.5", dialog.binding.amountText.text.toString())
        // the first second of the countdown shows the seconds left
        assertEquals("3", dialog.binding.countdownText.text.toString())
        // the award goes into the wallet as the dialog shows it
        assertEquals(before + 0.5f, wallet.balance, 0.0001f)

        dialog.binding.closeButton.performClick()
        idle()
        // The close button reports -2 and removes the dialog from the fragment manager.
        assertEquals(listOf(-2), codes)
        assertNull(activity.supportFragmentManager.findFragmentByTag("gold"))
    }

    @Test
    fun theCapStopsTheDialogs() {
        // Setting currentValue to thirdValue puts the wallet at the cap. The old value is restored
        // in finally because the Earnings instance is shared across tests.
        val settings = Earnings.getInstance().settings
        val before = settings.currentValue
        settings.currentValue = settings.thirdValue
        try {
            val codes = ArrayList<Int>()
            RewardRequester(activity).requestReward(
                GoldRewardDialog.newInstance(0.5f), activity.supportFragmentManager, "capped"
            ) { codes.add(it) }
            idle()
            assertNull(activity.supportFragmentManager.findFragmentByTag("capped"))
            assertTrue(codes.isEmpty())
        } finally {
            settings.currentValue = before
        }
    }

    @Test
    fun aClosedGateStopsTheDialogsAndSaysSo() {
        UpdateScheduler.enabled = false
        val codes = ArrayList<Int>()
        RewardRequester(activity).requestReward(
            GoldRewardDialog.newInstance(0.5f), activity.supportFragmentManager, "offline"
        ) { codes.add(it) }
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("offline"))
        assertTrue(codes.isEmpty())
        // With the gate closed, a toast appears in place of the dialog.
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun theRewardedAdOfTheCardDialogAddsTheAwardOnceMoreAndCloses() {
        val wallet = Earnings.getInstance()
        repeat(3) { idle() }
        val codes = ArrayList<Int>()
        // The dialog reference is kept so its binding can be clicked after the requester shows it.
        val dialog = RewardCardDialogFragment.newInstance(0.25f)
        RewardRequester(activity).requestReward(dialog, activity.supportFragmentManager, "card") { codes.add(it) }
        repeat(2) { idle() }
        // shown is the balance after the first award, so the check below measures only what the
        // rewarded ad adds.
        val shown = wallet.balance

        // Two success bodies are queued for the requests that follow the ad button click.
        repeat(2) { server.enqueue(MockResponse().setBody("""{"code":0}""")) }
        dialog.binding.actionButton.performClick()
        repeat(3) { idle() }
        assertEquals(shown + 0.25f, wallet.balance, 0.0001f)
        assertEquals(listOf(-2), codes)
    }

    @Test
    fun theCardDialogsSizesInDpFollowTheScreenNotTheFontSize() {
        RuntimeEnvironment.setFontScale(2f)
        try {
            val density = activity.resources.displayMetrics.density
            // Only density counts: at density 2, 40 dp gives (40 * 2 + 0.5).toInt() = 80 px,
            // whatever the font scale.
            assertEquals((40 * density + 0.5f).toInt(), DensityUtils.dpToPx(activity, 40f))
        } finally {
            RuntimeEnvironment.setFontScale(1f)
        }
    }

    @Test
    fun theCloseThatTheCardDialogsCountdownShowsClosesIt() {
        // the countdown's seconds pass on a test clock
        val clock = TestScheduler()
        // Every computation scheduler RxJava hands out is now the test clock, so timers advance
        // only through advanceTimeBy. The handler is reset to null in finally.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val codes = ArrayList<Int>()
            val dialog = RewardCardDialogFragment.newInstance(0.25f)
            RewardRequester(activity).requestReward(dialog, activity.supportFragmentManager, "card") { codes.add(it) }
            repeat(2) { idle() }
            assertEquals(View.GONE, dialog.binding.closeButton.visibility)

            // Advancing the clock 4 seconds runs the countdown out, after which the close button
            // must be visible.
            clock.advanceTimeBy(4, TimeUnit.SECONDS)
            idle()
            assertEquals(View.VISIBLE, dialog.binding.closeButton.visibility)
            dialog.binding.closeButton.performClick()
            idle()
            assertEquals(listOf(-2), codes)
            assertNull(activity.supportFragmentManager.findFragmentByTag("card"))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
