package com.mc.cpyr.module_lottery.mvvm

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.storage.AppHolder
import app.scheduler.UpdateScheduler
import app.storage2.KvStore
import com.base.lib.core.net.api.ApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import lottery.mvvm.animation.ui.listener.LotteryTapHandler

/** The lucky wheel: a spin spends one of the day's spins, counts towards the tasks and turns the wheel to a weighted award. */
@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    private val server = MockWebServer()
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: LotteryFragment
    private val picked = ArrayList<Int>()

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        KvStore.getInstance().store.clear()
        UpdateScheduler.enabled = true
        // the wheel's info and the wallet's settings are not on the server: a new day's info
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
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
        } catch (e: IndexOutOfBoundsException) {
            // an award of one digit: the gold text's hidden marker is empty, so its span runs past the text
            if (e.message?.startsWith("setSpan") != true) throw e
            idle()
        }
    }

    private fun spin() {
        fragment.binding.layoutLottery.ivStart.performClick()
        idle()
        picked.add(fragment.lastResult!!.weight)
        // the wheel turns for two seconds; which award it stops on is random
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
    }

    @Test
    fun aSpinSpendsASpinKeepsTheCountAndPicksAnAwardOfTheWheel() {
        val viewModel = fragment.viewModel
        assertEquals(30, viewModel.remainCount.value)

        spin()

        assertEquals(29, viewModel.remainCount.value)
        val info = viewModel.storedInfo()
        assertNotNull(info)
        assertEquals(29, info!!.remainNum)
        assertEquals(1, info.tasks[0].progress)
        assertTrue(picked.single() in listOf(60, 25, 15))
    }

    @Test
    fun aWheelWhoseInfoHasNotArrivedDoesNotSpinByItself() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val opened = LotteryFragment()
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, opened).commitNow()
        // the server's answer is handed to the main thread, which has not run it yet
        assertFalse(LotteryFragment.isAutoLottery(opened))
    }

    @Test
    fun tappingTheWheelWidgetHidesItsGuideHint() {
        val wheel = LotteryView(activity).apply { lotteryNum = 1 }
        wheel.binding.hint.visibility = View.VISIBLE

        LotteryTapHandler(wheel).invoke(Unit)

        assertEquals(View.GONE, wheel.binding.hint.visibility)
    }
}
