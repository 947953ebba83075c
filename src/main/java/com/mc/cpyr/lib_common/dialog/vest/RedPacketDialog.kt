/*
 * Shows a reward dialog with a transparent background. Once the activity is created, it reads an
 * amount, a money value and a maximum from the fragment arguments and fills the bound views from
 * them. A zero amount gets fixed text. Any other amount is formatted, appended to a prefix, and
 * enlarged and highlighted with spans. The money value feeds both an animation on rewardText and
 * the CashProgressLayout, which also receives the maximum. The action and close buttons get
 * listeners that wrap this dialog, and onStop cancels the progress layout's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.base.core.di.holder.ComponentHolder
import app.base.library.core.common.util.ScreenMetrics
import com.scratch.app.common.util.anim.ValueAnimationController
import app.game.award.impl.Earnings
import app.common.lib.core.databinding.RedPacketBinding
import app.reward.dialog.BaseBindingDialog
import ui.dialog.reward.RedPacketCloseListener
import ui.dialog.reward.RedPacketDismissListener
import ui.dialog.reward.RedPacketLiveDataObserver
import app.reward.util.animate as startScaleAnimation
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import support.text.StringDecoder
import app.view.display.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialog<RedPacketBinding>() {
    /**
     * These three values stay 0 when arguments is null or a key is absent, because Bundle getters
     * return 0 by default.
     */
    private var amount: Float = 0f
    private var money: Float = 0f
    private var max: Int = 0
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding {
        return RedPacketBinding.inflate(inflater, container, false)
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getLayoutId(): Int {
        // The result is the full screen width in pixels minus 74 dp converted to pixels for the
        // application context.
        val screenWidth = ScreenMetrics.width - DensityUtils.dpToPx(ComponentHolder.baseAppComponent.context(), 74f)
        return screenWidth
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            amount = getFloat(StringDecoder.StringDecryptorUtil(byteArrayOf(), 84))
            money = getFloat(StringDecoder.StringDecryptorUtil(byteArrayOf(), 31))
            max = getInt(ArrayStringDecoder.decode(byteArrayOf(), 59))
        }
        // An exact 0f, including a missing argument, takes this branch, so the span styling below
        // runs only for non-zero amounts.
        if (amount == 0f) {
            binding.apply {
                amountText.text = StringDecoder.StringDecryptorUtil(byteArrayOf(), 27)
            }
        } else {
            val txt = Earnings.ensureSettings().formatAmount(amount)
            binding.apply {
                val content = ArrayStringDecoder.decode(byteArrayOf(), 156) + txt
                val color = Color.parseColor(StringDecoder.StringDecryptorUtil(byteArrayOf(), 234))
                val spannable = SpannableString(content)
                // Enlarge and highlight the formatted amount inside the text
                if (color != 0) {
                    // The content always ends with txt, so start is never negative. If the prefix
                    // already contains txt, though, indexOf styles that earlier match instead.
                    val start = content.indexOf(txt)
                    if (start >= 0) {
                        // The true flag makes the size 15 dip. Both spans cover start up to start
                        // plus the length of txt, with the end excluded.
                        spannable.setSpan(AbsoluteSizeSpan(15, true), start, txt.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(BackgroundColorSpan(color), start, txt.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                amountText.text = spannable
            }
        }
        // The controller is tied to the view lifecycle and animates rewardText toward money over
        // 1000 ms.
        ValueAnimationController(viewLifecycleOwner, RedPacketLiveDataObserver(this)).apply {
            startFly(binding.rewardText, 1000L, 66.01f, money)
        }
        binding.apply {
            // The text starts as '满' followed by max, then goes to appendDecoded.
            fullText.text = ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 215, StringBuilder().append('满').append(max))
            actionButton.text = StringDecoder.StringDecryptorUtil(byteArrayOf(), 125)
            actionButton.setOnClickListener(RedPacketDismissListener(this@RedPacketDialog))
            closeView.setOnClickListener(RedPacketCloseListener(this@RedPacketDialog))
            actionButton.startScaleAnimation(this@RedPacketDialog)
            progressLayout.mMoney = money
            progressLayout.mMax = max
        }
    }

    override fun onStop() {
        super.onStop()
        val progressLayout: CashProgressLayout = binding.progressLayout
        // Stops any running progress animation when the dialog stops. The animator is nullable, so
        // the safe call skips the case where none was created.
        progressLayout.animator?.cancel()
        progressLayout.animator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
