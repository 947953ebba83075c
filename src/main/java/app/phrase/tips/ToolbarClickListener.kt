/*
 * Connects the header toolbar to the phrase screen: the back action sends an in-process local
 * broadcast through the application context, and the wallet action closes the hosting activity.
 */
package app.phrase.tips

import android.content.Intent
import com.common.base.core.di.holder.ComponentHolder
import app.util.text.codec.bytes.ArrayStringDecoder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Header toolbar actions of the phrase screen. */
class ToolbarClickListener(
    val fragment: PhraseFragment
) : CommonHeaderToolbar.ToolbarListener {
    override fun onBackClick() {
        val app = ComponentHolder.baseAppComponent.appContext()
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent(ArrayStringDecoder.decode(byteArrayOf(), 65))
        )
    }

    override fun onWalletClick() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        fragment.requireActivity().finish()
    }
}
