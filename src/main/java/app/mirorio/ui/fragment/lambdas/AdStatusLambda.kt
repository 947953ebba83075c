/*
 * Reacts to an ad status that arrives as an untyped callback argument. One status grants the
 * stored award through the fragment's scratch view model. Another shows a custom toast with a tip
 * string.
 */
package app.mirorio.ui.fragment.lambdas

import androidx.core.content.ContextCompat
import com.common.base.core.di.holder.ComponentHolder
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.appcompat.content.res.AppCompatResources
import es.dmoral.toasty.Toasty

class AdStatusLambda(val host: MirorioFragmentHolder, val awardType: GameAwardType):
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A value that is not an AdStatus throws ClassCastException here. Statuses other than the
        // two below do nothing.
        p1 as AdStatus
        // Only the statuses at positions 6 and 7 of AdStatus are handled
        when (p1.ordinal) {
            6 ->  {
                host.fragment.scratchViewModel.applyAward(awardType)
            }
            7  -> {
                val view = host.fragment.getString(R.string.ad_status_tip)
                val application = ComponentHolder.baseAppComponent.application()
                // After the message, the Toasty arguments are the icon, tint colour, text colour,
                // duration 0 (the short length), show icon and apply tint. All resources are
                // resolved from the application context.
                Toasty.custom(
                    application,
                    view,
                    AppCompatResources.getDrawable(application, R.drawable.ic_toast),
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
