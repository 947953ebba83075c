package app.mirorio.ui.fragment.lambdas

import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import app.wallet.state.WalletState
import androidx.lifecycle.Observer

/**
 * Wallet balance change observer
 *
 * Shows the balance of a successful wallet state in the toolbar.
 */
class WalletBalanceObserver<T>(val scope: WalletObserverScope) : Observer<T> {
    override fun onChanged(state: T) {
        val walletState = state as WalletState
        if (walletState.isSuccess) {
            (scope.fragment.binding as MirorioFragmentBinding).toolbar.setWalletBalance(
                walletState.balance?.toFloatOrNull() ?: 0f
            )
        }
    }
}
