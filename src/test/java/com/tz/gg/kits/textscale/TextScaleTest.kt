/*
 * Checks that TextScaleTextView and TextScaleButton scale their base size by the FontSizeConfig
 * level while attached, in sp units. Level 0 keeps the base size, level 1 multiplies it by 1.15,
 * and level 2 by 1.3, so a base of 10 at level 2 shows as 13 sp. A level above 2 is kept at 2. A
 * view removed from its parent keeps the size it last had, while attached views go on following.
 */
package com.tz.gg.kits.textscale

import android.util.TypedValue
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.activity.tracker.storage.AppHolder
import core.settings.display.font.FontSizeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Text-scale views show their text at the reading size the user picked and follow its changes while attached. */
@RunWith(RobolectricTestRunner::class)
class TextScaleTest {

    @Test
    fun attachedViewsFollowTheFontSizeLevel() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val config = FontSizeConfig.getInstance()
        // The test starts at level 0 so the first check sees the base size unchanged, and its last
        // line sets 0 again for later tests.
        config.setFontSize(0)
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // textSize reports pixels, so each expected value multiplies sp by scaledDensity. For
        // example, 10 at level 2 is 13 × scaledDensity px.
        val density = activity.resources.displayMetrics.scaledDensity

        val text = TextScaleTextView(activity)
        text.setBaseTextSize(10f)
        val button = TextScaleButton(activity)
        button.setBaseTextSize(20f)
        root.addView(text)
        root.addView(button)
        assertEquals(10f * density, text.textSize, 0.01f)

        config.setFontSize(2)
        assertEquals(2, config.getFontSize())
        assertEquals(10f * 1.3f * density, text.textSize, 0.01f)
        assertEquals(20f * 1.3f * density, button.textSize, 0.01f)

        // a level past the largest keeps the largest
        config.setFontSize(7)
        assertEquals(2, config.getFontSize())

        // a detached view no longer follows
        root.removeView(text)
        // Only the button is still attached: it moves to 20 × 1.15 = 23 sp, while the detached
        // text stays at 13 sp.
        config.setFontSize(1)
        assertEquals(10f * 1.3f * density, text.textSize, 0.01f)
        assertEquals(20f * 1.15f * density, button.textSize, 0.01f)
        assertEquals(TypedValue.COMPLEX_UNIT_SP, button.textScaler.textSizeUnit)
        config.setFontSize(0)
    }
}
