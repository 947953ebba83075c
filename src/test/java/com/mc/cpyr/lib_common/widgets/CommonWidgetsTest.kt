/*
 * Builds the lib_common widgets directly over an AppCompatActivity and steps them with
 * Robolectric's main-looper clock. The count-down view counts down, then shows and enables its
 * close icon. The cash layout splits an amount over two progress bars. The header toolbar forwards
 * its button clicks to a listener.
 */
package com.mc.cpyr.lib_common.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.activity.tracker.storage.AppHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lib_common widgets: the count-down close button, the cash progress and the toolbar, over their bindings. */
@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {

    /**
     * Sets AppHolder.application before the activity is built, so every widget below can rely on
     * it.
     */
    private fun activity(): AppCompatActivity {
        AppHolder.application = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun countDownShowsTheSecondsThenTheCloseIcon() {
        val view = CountDownCloseView(activity())
        // Disabled from construction until the count ends.
        assertFalse(view.isEnabled)
        ShadowLooper.idleMainLooper()
        assertEquals("3", view.countdownText.text.toString())
        assertEquals(View.GONE, view.closeIcon.visibility)

        // Four seconds covers the three-second count with margin, after which only the close icon
        // remains and the view is enabled.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(View.GONE, view.countdownText.visibility)
        assertEquals(View.VISIBLE, view.closeIcon.visibility)
        assertTrue(view.isEnabled)
    }

    @Test
    fun cashProgressFillsTheFirstBarThenTheSecond() {
        val layout = CashProgressLayout(activity())
        layout.mMax = 100
        // With a max of 100, the second bar's max is 70, leaving 30 for the first bar. For 50, the
        // first bar fills to 30 and the second takes the remaining 20. For 10, the first bar shows
        // 10 and the second shows 0.
        assertEquals(70, layout.mMaxProgress.get())

        layout.mMoney = 50f
        // Advances the clock so the posted update lands. executePendingBindings then writes bound
        // values into the bars immediately instead of on the next frame.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        layout.binding.executePendingBindings()
        assertEquals(50, layout.mProgress.get())
        assertEquals(30, layout.binding.progressFirst.progress)
        assertEquals(70, layout.binding.progressSecond.max)
        assertEquals(20, layout.binding.progressSecond.progress)

        layout.mMoney = 10f
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        layout.binding.executePendingBindings()
        assertEquals(10, layout.binding.progressFirst.progress)
        assertEquals(0, layout.binding.progressSecond.progress)
    }

    @Test
    fun toolbarHandsItsClicksToItsListener() {
        val toolbar = CommonHeaderToolbar(activity())
        val clicks = mutableListOf<String>()
        // Set before any click, so both clicks below reach it.
        toolbar.toolbarListener = object : CommonHeaderToolbar.ToolbarListener {
            override fun onWalletClick() {
                clicks += "wallet"
            }

            override fun onBackClick() {
                clicks += "back"
            }
        }
        // mode 0: the back button shows, the wallet does not
        assertEquals(View.VISIBLE, toolbar.binding.backButton.visibility)
        // Mode 0 hides the wallet, yet performClick still runs its handler. The recorded order
        // shows each button calls its own listener method.
        assertEquals(View.GONE, toolbar.getUserWallet().visibility)

        toolbar.binding.backButton.performClick()
        toolbar.getUserWallet().performClick()
        assertEquals(listOf("back", "wallet"), clicks)
    }
}
