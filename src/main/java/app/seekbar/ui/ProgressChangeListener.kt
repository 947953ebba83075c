/*
 * Keeps three option views' selection in step with a three-position seek bar and saves each new
 * position through the fragment. A change clears every selection, then marks the option for
 * position 0, 1 or 2. User-driven changes also report an event to the dispatcher. Changes set in
 * code, such as the fragment restoring the stored position, only update the views and save.
 */
package app.seekbar.ui

import android.widget.SeekBar
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

internal class ProgressChangeListener constructor(
    private val fragment: SeekBarFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Clearing all three first leaves at most one selected, and none for a value outside 0 to
        // 2.
        fragment.binding.option0.isSelected = false
        fragment.binding.option1.isSelected = false
        fragment.binding.option2.isSelected = false
        when (progress) {
            0 -> {
                fragment.binding.option0.isSelected = true
                if (fromUser) {
                    EventDispatcher.report(
                        ArrayStringDecoder.ByteStrings(byteArrayOf(), 9))
                }
            }
            1 -> {
                fragment.binding.option1.isSelected = true
                if (fromUser) {
                    EventDispatcher.report(
                        StringDecoder.StringDecryptorUtil(byteArrayOf(), 119))
                }
            }
            2 -> {
                fragment.binding.option2.isSelected = true
                if (fromUser) {
                    EventDispatcher.report(
                        StringDecoder.StringDecryptorUtil(byteArrayOf(), 24))
                }
            }
        }
        // Runs for every progress value, including ones no branch matched.
        fragment.saveProgress(progress)
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
    }
}
