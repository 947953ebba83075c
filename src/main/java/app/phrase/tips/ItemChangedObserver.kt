package app.phrase.tips

import app.phrase.model.data.PhraseCell
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/** Refreshes the list row at the index carried by the changed cell. */
class ItemChangedObserver<T>(
    val fragment: PhraseFragment
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val score = (data as PhraseCell).score?.toInt()
        if (score != null) {
            fragment.selectionStore?.notifyItemChanged(score)
        }
    }
}
