/*
 * Shows a dialog with the money earned so far toward a cap, how much is left, and a receive
 * button, opened through the ARouter route on the class. onActivityCreated reads money and max
 * from the arguments. Those two values then fill the styled amount texts and the progress view.
 * The binding from inflateBinding is cast back to DialogMoneyTaskBinding wherever it is used. The
 * receive button and the close icon both dismiss the dialog, and onStop cancels the progress
 * view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.library.core.common.util.ScreenMetrics
import app.framework.core.common.base.global.baseAppComponent
import app.debug.cache.AppInitializer
import app.debug.cache.EventDispatcher
import support.text.StringDecoder
import com.mc.cpyr.lib_common.databinding.DialogMoneyTaskBinding
import app.reward.dialog.BaseBindingDialog
import app.reward.util.animate
import java.util.Locale
import o000Oo0O.oO0OooOO.o0o000oO
import app.view.display.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialog<ViewDataBinding>() {

    @JvmField
    var money = 0F
    /**
     * Cap amount. Its integer part is shown and passed to the progress view, so 12.5 appears as
     * 12.
     */
    @JvmField
    var max = 0F

    // 屏幕宽度减去 74dp
    override fun getLayoutId(): Int {
        return ScreenMetrics.width - DensityUtils.dpToPx(baseAppComponent.context(), 74f)
    }

    /**
     * A ColorDrawable with color 0 is fully transparent, so only the layout's own views are
     * visible.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(
            0
        )
    }

    /**
     * Every later cast of binding to DialogMoneyTaskBinding depends on this method returning that
     * binding type.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding =
            DialogMoneyTaskBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, money and max keep their current values, which default to 0.
        arguments?.let {
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 102))
            max = it.getFloat(o0o000oO.oOOOO00O(byteArrayOf(), 15))
        }

        EventDispatcher.onEvent(o0o000oO.oOOOO00O(byteArrayOf(), 183))
        // Formats money with the device's default locale, so the decimal separator follows the
        // user's region.
        val title = String.format(
            Locale.getDefault(),
            o0o000oO.oOOOO00O(byteArrayOf(), 204),
            money
        )

        (binding as DialogMoneyTaskBinding).tvMoney.apply {
            // content is the same as title, so indexOf returns 0 and the spans cover the whole
            // text; a 6-character title gets spans over 0 to 6.
            val content = title + ""
            val color = Color.parseColor(o0o000oO.oOOOO00O(byteArrayOf(), 207))

            val span = SpannableString(content)
            if (color != 0) {
                if (content.indexOf(title) >= 0) {
                    val s = content.indexOf(title)
                    val e = s + title.length
                    // The true flag makes 63 a size in dip, so the amount scales with screen
                    // density.
                    span.setSpan(
                        AbsoluteSizeSpan(
                            63,
                            true
                        ), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    span.setSpan(
                        ForegroundColorSpan(color),
                        s,
                        s + title.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            text = span
        }

        //剩余多少钱
        val remain: Float = if (max >= money) {
            // The remainder never goes below zero: max 10 and money 3.5 give 6.5, while money 12
            // against max 10 gives 0.
            max - money
        } else {
            0F
        }
        val str0 = String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 42),
            remain
        )

        val maxStr = max.toInt().toString()
        val str = StringDecoder.decode(byteArrayOf(), 85) + str0 +
            StringDecoder.decode(byteArrayOf(), 113) + maxStr + "元"
        (binding as DialogMoneyTaskBinding).tvRemain.apply {
            // Each part is colored at its first occurrence in str, as found by indexOf.
            val colorPartList = arrayOf<String?>(str0, maxStr)
            var color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 101))
            val span = SpannableString(str)
            if (color != 0) {
                for (part in colorPartList) {
                    if (part != null) {
                        val s = str.indexOf(part)
                        // The break ends the whole loop, so if str0 is not found, maxStr is left
                        // uncolored too.
                        if (s < 0) {
                            break
                        }
                        span.setSpan(
                            ForegroundColorSpan(color),
                            s,
                            s + part.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            text = span
        }

        (binding as DialogMoneyTaskBinding).btnReceive.apply {
            var label = StringDecoder.decode(byteArrayOf(), 167)
            // The extra prefix is added only while AppInitializer reports it is not initialized.
            if (!AppInitializer.isInitialized)
                label = StringDecoder.decode(byteArrayOf(), 204) + label
            text = label
        }

        (binding as DialogMoneyTaskBinding).btnReceive.setOnClickListener {
            // Allowing state loss lets the dialog close even after its host has saved instance
            // state, without an IllegalStateException.
            dismissAllowingStateLoss()
        }

        //关闭
        (binding as DialogMoneyTaskBinding).ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        (binding as DialogMoneyTaskBinding).btnReceive.apply {
            // The button animation is bound to viewLifecycleOwner, so it follows the dialog view's
            // lifecycle.
            animate(
                viewLifecycleOwner
            )
        }

        (binding as DialogMoneyTaskBinding).cashProgress.mMoney = money
        (binding as DialogMoneyTaskBinding).cashProgress.mMax = max.toInt()
    }

    override fun onStop() {
        super.onStop()
        //停止动画
        (binding as DialogMoneyTaskBinding).cashProgress.apply {
            // Setting the field to null after cancelling leaves nothing for a later onStop to
            // cancel again.
            animator?.cancel()
            animator = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ZERO_VALUE = 0

        // 类加载时解码，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 88)
            o0o000oO.oOOOO00O(byteArrayOf(), 14)
            StringDecoder.decode(byteArrayOf(), 154)
        }
    }
}
