/*
 * Casts each emitted value to Float and passes it to the toolbar's wallet balance. A non-Float
 * emission throws ClassCastException.
 */
package app.phrase.tips

import androidx.lifecycle.Observer
import app.feature.game.phrase.databinding.PhraseBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment

// 钱包余额观察器
class WalletBalanceObserver<T>(
    val fragment: PhraseFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        (fragment.binding as PhraseBinding).toolbar.setWalletBalance(value as Float)
    }
}
