package app.phrase.tips

import android.content.Intent
import app.di.holder.AppHolder
import app.text.decode.ArrayStringDecoder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import o000Oo0O.oO0OooOo.o00o0o.o00o0o

/** Header toolbar actions of the phrase screen. */
class ToolbarClickListener(
    val fragment: PhraseFragment
) : CommonHeaderToolbar.ToolbarListener {
    override fun onBackClick() {
        val app = AppHolder.baseAppComponent.appContext()
        o00o0o.o00o0o(app).oo000oO(
            Intent(ArrayStringDecoder.decode(byteArrayOf(), 65))
        )
    }

    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }
}
