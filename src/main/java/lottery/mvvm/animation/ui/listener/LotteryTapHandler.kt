/*
 * Handles a spin request: if UpdateScheduler is enabled and spins remain, it hides the hint, draws
 * a weighted random weight, maps it to a LotteryType and plays the win animation with a fixed end
 * angle, and otherwise it shows one of two toasts.
 */
package lottery.mvvm.animation.ui.listener

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.framework.core.common.base.global.baseAppComponent
import app.scheduler.UpdateScheduler
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import es.dmoral.toasty.Toasty
import o000Oo0O.oO0OooOO.o0o000oO

class LotteryTapHandler(
    val lotteryView: LotteryView,
) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        if (UpdateScheduler.enabled) {
            if (lotteryView.lotteryNum > 0) {
                val hint = lotteryView.binding.hint
                if (hint.visibility == View.VISIBLE) hint.visibility = View.GONE
                // The !! throws NullPointerException if pick returns null.
                val weight = lotteryView.weightedRandom.pick()!!.weight

                var spinType = LotteryType.values().firstOrNull { it.weight == weight }
                // A weight that matches no LotteryType falls back to GOLD.
                if (spinType == null) spinType = LotteryType.GOLD

                // Each end angle is four full turns plus a remainder, for example 1710 = 4 × 360 +
                // 270; animOffset is then set to that remainder and passed as the start of the
                // next call. Ordinals above 2 play nothing.
                when (spinType.ordinal) {
                    0 -> {
                        lotteryView.playWinAnimation(spinType, lotteryView.animOffset, 1710f)
                        lotteryView.animOffset = 270f //270
                    }
                    1 -> {
                        lotteryView.playWinAnimation(spinType, lotteryView.animOffset, 1755f)
                        lotteryView.animOffset = 315f // 315
                    }
                    2 -> {
                        lotteryView.playWinAnimation(spinType, lotteryView.animOffset, 1620f)
                        lotteryView.animOffset = 180f // 180
                    }
                }
            } else {
                // No spins left, so a toast is shown using the application context.
                val application = baseAppComponent.application()
                Toasty.custom(application,
                    o0o000oO.oOOOO00O(byteArrayOf(), 99),
                    AppCompatResources.getDrawable(application, R.drawable.s30),
                    ContextCompat.getColor(application, R.color.zap),
                    ContextCompat.getColor(application, R.color.ieg),
                    0, true, true
                ).show()
            }
        }
        else {
            // UpdateScheduler is disabled, so the toast uses the string resource instead.
            val context = baseAppComponent.application()
            Toasty.custom(context,
                context.getString(R.string.yas),
                AppCompatResources.getDrawable(context, R.drawable.g8u),
                ContextCompat.getColor(context, R.color.dil),
                ContextCompat.getColor(context, R.color.ieg),
                0, true, true
            ).show()
        }
    }
}
