/*
 * Checks the level card, a dialog fragment with a three-step seek bar whose options follow the bar
 * and whose level is kept in ProgressStore. openCard shows the card in a bare FragmentActivity and
 * drains the main looper, so the dialog exists before its binding is read. Moving the bar stores
 * the level at once and selects the matching option, and the button closes the card.
 */
package app.seekbar.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.seekbar.store.ProgressStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SeekBarFragmentTest {

    private fun openCard(): SeekBarFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An AppCompat theme is set so the card's views can be inflated.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val fragment = SeekBarFragment()
        fragment.show(activity.supportFragmentManager, "seekbar")
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun movingTheBarMarksItsOptionAndTheButtonKeepsTheLevelAndCloses() {
        val fragment = openCard()

        val binding = fragment.binding
        // A max of 2 gives the bar three steps, 0, 1 and 2, one per option.
        assertEquals(2, binding.seekBar.max)
        assertEquals(ProgressStore.getInstance().progress, binding.seekBar.progress)

        // Setting progress in code fires the bar's listener, which selects option0 and stores 0
        // right away.
        binding.seekBar.progress = 0
        assertTrue(binding.option0.isSelected)
        assertFalse(binding.option1.isSelected)
        assertEquals(0, ProgressStore.getInstance().progress)

        binding.seekBar.progress = 2
        assertTrue(binding.option2.isSelected)
        assertFalse(binding.option0.isSelected)
        // After the click and a looper drain, the store still holds 2 and the card is no longer
        // added.
        binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, ProgressStore.getInstance().progress)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun aKeptLevelSurvivesTheCardOpening() {
        // A level stored before the card opens becomes the bar's starting position.
        ProgressStore.getInstance().progressHolder.update(2)
        val fragment = openCard()

        assertEquals(2, fragment.binding.seekBar.progress)
        assertTrue(fragment.binding.option2.isSelected)
        assertEquals(2, ProgressStore.getInstance().progress)
    }
}
