/*
 * Shows each animated value in the wallet view's money text, formatted by the amount formatter
 * with argument 2. The animator must produce Float values, because the value is cast directly.
 */
package app.ui.wallet

import android.animation.ValueAnimator
import app.game.core.common.feed.AmountFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletBalanceUpdateListener(
    private val view: CommonUserWalletView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        val floatValue = value as Float
        view.binding.moneyText.text =
            AmountFormatter.format(floatValue, 2)
    }
}
