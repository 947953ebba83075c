/*
 * Shows a three-step seek bar whose position is kept in a shared progress store. On view creation
 * it reports an event, attaches the listener, sets the range, restores the stored position and
 * records the current time in the tracker's storage. The button stores the current position and
 * dismisses the fragment. Destroying the view reports another event.
 */
package app.seekbar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.binding.BaseBindingFragment
import app.debug.cache.EventDispatcher
import app.permission.request.ui.throttleClicks
import app.seekbar.databinding.HScenesSeekbarCardBinding
import app.seekbar.store.ProgressStore
import app.seekbar.tracker.SeekBarTracker
import app.util.metrics.ScreenMetrics
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

internal class SeekBarFragment : BaseBindingFragment() {
    /**
     * Assigned in createBinding, so reading it before the view exists throws.
     */
    lateinit var binding: HScenesSeekbarCardBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        HScenesSeekbarCardBinding.inflate(inflater, container, false).apply { binding = this }

    override fun getRequestCode(): Int = 81

    override fun getPeekHeight(): Int = ScreenMetrics.peekHeight()

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.report(
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 124)
        )
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        EventDispatcher.report(
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 231)
        )
        // Attached before the range and position are set, so the restore below also syncs the
        // option views and saves, without a user event.
        binding.seekBar.setOnSeekBarChangeListener(ProgressChangeListener(this))
        // A maximum of 2 gives positions 0, 1 and 2.
        binding.seekBar.max = 2
        binding.seekBar.progress = ProgressStore.getInstance().progress
        binding.button.throttleClicks {
            val p = binding.seekBar.progress
            // Saves again so the final position is stored even if no change event fired.
            saveProgress(p)
            dismiss()
        }
        SeekBarTracker.getInstance().storage.encode(
            ArrayStringDecoder.ByteStrings(byteArrayOf(), 7),
            System.currentTimeMillis()
        )
    }

    /**
     * Converts a bar position with the store's toProgress and pushes it into the progress holder;
     * used by the listener and the button.
     */
    fun saveProgress(selected: Int) {
        val store = ProgressStore.getInstance()
        store.progressHolder.update(store.toProgress(selected))
    }

    private companion object {
        init {
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 255)
        }
    }
}
