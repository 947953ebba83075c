package app.phrase.tips

import app.anim.fly.FlyAnim
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/** Plays the fly animation for state 1 from the fragment's target view and for state 2 from the card. */
class PhraseStateObserver<T>(
    val fragment: PhraseFragment
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (data as Int?) {
            2 -> {
                fragment.binding.apply {
                    FlyAnim.fly(container, card, toolbar.getUserWallet(), 5, null)
                }
            }
            1 -> {
                val item = fragment.getCurrentItemView() ?: return
                fragment.binding.apply {
                    FlyAnim.fly(container, item, toolbar.getUserWallet(), 5, null)
                }
            }
        }
    }
}
