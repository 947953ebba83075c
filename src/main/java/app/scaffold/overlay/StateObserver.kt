/*
 * Turns ad status results into overlay changes by status ordinal. Ordinal 3 gives the overlay a
 * white background and shows the logo, and ordinal 4 reports state -1. Ordinals 7 and 6 report -2
 * and -3 and then remove the fragment through showPanel. Any other ordinal does nothing.
 */
package app.scaffold.overlay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.base.platform.tools.debug.log.DebugLog
import app.base.util.tools.common.AppUtils
import ad.model.AdStatusResult
import media.model.ActionCallback
import app.scaffold.ui.databinding.W5GateOverlayBinding
import support.text.StringDecoder
import o000Oo0O.oO0OooOO.o0o000oO

class StateObserver<T>(private val fragment: OverlayFragment) : ActionCallback<T> {
    override fun accept(o: T?) {
        // The cast expects every value to be an AdStatusResult, and any other value, including
        // null, throws.
        val result = o as AdStatusResult<*>
        if (AppUtils.isLoggable(1)) {
            DebugLog.d(StringDecoder.decode(byteArrayOf(), 173) + result.status)
        }
        // 按状态的序号切换界面
        when (result.status.ordinal) {

            3 -> {
                val background = (fragment.getBinding() as W5GateOverlayBinding).background
                background.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                val logo = (fragment.getBinding() as W5GateOverlayBinding).logo
                AppUtils.show(logo)
            }

            4 -> {
                OverlayFragment.getObserver(fragment).setState(-1)
            }
            7 -> {
                if (AppUtils.isLoggable(3)) {
                    DebugLog.i(o0o000oO.oOOOO00O(byteArrayOf(), 118).toString())
                }
                OverlayFragment.getObserver(fragment).setState(-2)
                OverlayFragment.showPanel(fragment)
            }

            6 -> {
                OverlayFragment.getObserver(fragment).setState(-3)
                OverlayFragment.showPanel(fragment)
            }

            else -> {}
        }
    }


}
