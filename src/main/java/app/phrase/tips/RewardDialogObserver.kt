/*
 * For each nonzero count divisible by 4, such as 4, 8 or 12, requests an ad with a decoded id. The
 * ad uses the fragment's child fragment manager and a status handler built from this observer.
 */
package app.phrase.tips

import androidx.lifecycle.Observer
import ad.loader.AdLoader
import app.phrase.tips.PhotoAdStatusHandler
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import o000Oo0O.oO0OooOO.o0o000oO

// 奖励对话框
class RewardDialogObserver<T>(
    val fragment: PhraseFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        val count = value as Int
        // A count of 0 is excluded, even though 0 % 4 == 0.
        if (count != 0 && count % 4 == 0) {
            AdLoader.instance.loadAd(
                o0o000oO.oOOOO00O(byteArrayOf(), 181),
                fragment.childFragmentManager,
                PhotoAdStatusHandler(this)
            )
        }
    }
}
