package app.mirorio.ui.fragment.lambdas

import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.ComponentHolder
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusLambda(val host: MirorioFragment.AwardCallback, val awardType: GameAwardType):
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        p1 as AdStatus
        // Only the statuses at positions 6 and 7 of AdStatus are handled
        when (p1.ordinal) {
            6 ->  {
                host.fragment.getScratchViewModel().applyAward(awardType)
            }
            7  -> {
                val view = host.fragment.getString(R.string.ad_status_tip)
                val application = ComponentHolder.baseAppComponent.application()
                o0ooO00o.o00o0o.o00o0o.oo000oO.o00o0o(
                    application,
                    view,
                    o000Oo0O.oo000oO.o0000O00.o00o0o.o00o0o.oo000oO(application, R.drawable.ic_toast),
                    ContextCompat.getColor(application, R.color.toast_tint),
                    ContextCompat.getColor(application, R.color.toast_text),
                    0,
                    true,
                    true
                ).show()
            }
        }
    }
}
