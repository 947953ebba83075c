/*
 * Pushes each emitted PhraseSet into a PhraseFragment's two lists and schedules a delayed overlay.
 * Hints feed selectionStore on rvPhrase and answers feed phraseAdapter on rvWords. Each adapter is
 * created and attached on the first data, and afterwards it only gets new items and a full
 * refresh. Every emission restarts a five-second job on the fragment's lifecycle scope.
 */
package app.phrase.tips

import androidx.lifecycle.Observer
import app.phrase.model.data.PhraseSet
import app.ui.photo.adapter.PhotoListAdapter
import app.ui.photo.adapter.SelectableListAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class PhraseListObserver<T>(val fragment: PhraseFragment) : Observer<T> {
    override fun onChanged(data: T) {
        // The observed data must be a PhraseSet; any other type throws ClassCastException here.
        val dataResult = data as PhraseSet
        if (fragment.selectionStore == null) {
            fragment.selectionStore = PhotoListAdapter(dataResult.hints)
            val moodFrame = fragment.binding.rvPhrase
            moodFrame.setAdapter(fragment.selectionStore)
        } else {
            fragment.selectionStore?.items = dataResult.hints
            fragment.selectionStore?.notifyDataSetChanged()
        }

        if (fragment.phraseAdapter == null) {
            fragment.phraseAdapter = SelectableListAdapter(dataResult.answers)
            val phraseList = fragment.binding.rvWords
            phraseList.setAdapter(fragment.phraseAdapter)
            // The click listener is set only when the adapter is created, so it carries over to
            // later refreshes.
            fragment.phraseAdapter?.listener = fragment.ItemClickListener()
        } else {
            fragment.phraseAdapter?.items = dataResult.answers
            fragment.phraseAdapter?.notifyDataSetChanged()
        }
        fragment.apply {
            removePendingView()
            // Cancelling the earlier job before launching a new one means quick successive
            // emissions leave only the newest timer running.
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                // After 5000 ms any pending overlay is removed before a new one is placed; if
                // there is no current item view, nothing is shown or enabled.
                delay(5000)
                removePendingView()
                val itemView = fragment.getCurrentItemView()
                if (itemView != null) {
                    val overlayConfig = status.value
                    pendingView = overlayConfig.showOverlay(
                        binding.overlayContainer, itemView
                    )
                    viewModel.findMatchingItem()?.let {
                        it.isEnabled = true
                        // The item's priority is used as its adapter position, so only that row is
                        // redrawn.
                        phraseAdapter?.notifyItemChanged(it.priority)
                    }
                }
            }
        }
    }

}
