/*
 * Handles taps on the watch-ad button of a GoldRewardFragment: it reports an event, disables the
 * button, then has AdLoader load an ad into the owner's child fragment manager. The callback acts
 * on three state ordinals: it reports to SourceController, closes the owner with result code -1,
 * or shows a custom toast; any other state does nothing.
 */
package app.reward.dialog

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.debug.cache.EventDispatcher
import com.common.base.core.di.holder.ComponentHolder
import ad.loader.AdLoader
import app.anim.fly.SourceController
import com.android.xpictsouf.tbctssquare.R
import es.dmoral.toasty.Toasty
import app.binding.Q1eBinding
import app.reward.dialog.GoldRewardFragment

class AdWatchClickListener(val owner: GoldRewardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.report(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 157))
        (owner.binding as Q1eBinding).watchAdButton.isEnabled = false
        AdLoader.instance.loadAd(
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 254),
            owner.childFragmentManager
        ) { state ->
            // the ad status is matched by its ordinal
            when (state.ordinal) {
                3 -> {
                    SourceController.reportState()
                }

                6 -> {
                    owner.setResultCode(-1)
                    // Allowing state loss lets a late ad callback dismiss the dialog even after
                    // its state has been saved.
                    owner.dismissAllowingStateLoss()
                }

                7 -> {
                    val message = owner.getString(R.string.ad_toast_message)
                    val application = ComponentHolder.baseAppComponent.application()
                    Toasty.custom(
                        application,
                        message,
                        AppCompatResources.getDrawable(application, R.drawable.ic_toast),
                        ContextCompat.getColor(application, R.color.toast_tint),
                        ContextCompat.getColor(application, R.color.toast_text),
                        0,
                        true,
                        true
                    ).show()
                }

                else -> {}
            }
        }
    }
}
