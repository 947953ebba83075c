package ui.dialog.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.wallet.state.WalletState
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/** Shows the red packet's amount in the dialog while it counts up. */
class RedPacketLiveDataObserver(private val dialog: RedPacketDialog) : (LiveData<WalletState>) -> Unit {
    override fun invoke(data: LiveData<WalletState>) {
        data.observe(dialog.viewLifecycleOwner, Observer { state ->
            if (state.isSuccess) dialog.binding.rewardText.text = state.balance
        })
    }
}
