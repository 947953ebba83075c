/*
 * Shows a reward dialog that ARouter can open by path. onActivityCreated reads the amount and mode
 * from the arguments, takes the multiplier from Earnings.level, fills the labels and wires the
 * close and receive buttons. The awardMode field is shared by every method and chooses which text,
 * visibility and tracking events apply. In mode 1 a receive tap loads an ad, and ad status ordinal
 * 5 switches the dialog to mode 2 and credits the multiplied amount. In mode 2 a receive tap
 * closes the dialog the same way the close button does.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ad.loader.AdLoader
import app.game.award.impl.Earnings
import app.common.base.ui.databinding.HGamesAwardDialogBinding
import app.reward.dialog.BaseBindingDialog
import app.anim.fly.LottieOverlayConfig
import app.anim.fly.SourceController
import app.framework.core.common.base.global.baseAppComponent
import app.debug.cache.EventDispatcher
import app.debug.cache.AppInitializer
import app.util.string.ext.TextHelper
import support.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.lib_common.utils.Source
import es.dmoral.toasty.Toasty
import app.view.display.DensityUtils
import o000Oo0O.oO0OooOO.o0o000oO

/**
 * ARouter builds this dialog from this path, so the string must match what callers use.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialog<HGamesAwardDialogBinding>() {
    /**
     * Passing false keeps the inflated root unattached; container only supplies layout params.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HGamesAwardDialogBinding {
        return HGamesAwardDialogBinding.inflate(
            inflater,
            container, false
        )
    }

    /**
     * Base reward read from the "arguments" bundle; it stays 0 when no arguments are given.
     */
    var awardAmount: Float = 0F
    /**
     * Holds 1 until onActivityCreated replaces it with Earnings.level; for example, amount 0.5 at
     * level 3 displays 1.5 in mode 1.
     */
    var multiplier = 1
    /**
     * Mode 1 shows awardTv, and a receive tap loads an ad; mode 2 makes a receive tap close the
     * dialog; it turns to 2 after ad status ordinal 5.
     */
    var awardMode: Int = 1
    /**
     * Lazy, so the overlay config is created only when the first layout callback needs it.
     */
    val stateLazy = lazy { LottieOverlayConfig() }

    fun setAmountText(
        amount: String
    ) {
        // Prefixes the given text (the formatted balance at every call site) with a fixed decoded
        // label.
        binding.amountTv.text = "${StringDecoder.decode(byteArrayOf(), 198)}$amount"
    }

    /**
     * Video mode shows one fixed label and clears all compound drawables; otherwise a different
     * label is used, with an extra suffix only while AppInitializer is not initialized.
     */
    fun updateActionButton(isVideoMode: Boolean) {
        if (isVideoMode) {
            binding.actionTv.let {
                it.text = o0o000oO.oOOOO00O(byteArrayOf(), 152)
                it.setCompoundDrawables(null, null, null, null)
            }
        } else {
            binding.actionTv.let {
                var text = StringDecoder.decode(byteArrayOf(), 190)
                if (!AppInitializer.isInitialized) {
                    text = TextHelper.appendDecoded(byteArrayOf(), 204, StringBuilder(), text)
                }
                it.text = text
            }
        }
    }

    fun updateRewardLabel(isVideoMode: Boolean) {

        // Outside video mode, only mode 1 shows the multiplied amount; other modes show the raw
        // amount.
        val baseText: String = if (1 == awardMode) {
            Earnings.instance
                .formatAmount(awardAmount * multiplier)
        } else {
            Earnings.instance
                .formatAmount(awardAmount)
        }
        // Video mode always multiplies, whatever the mode; for example, amount 2 and multiplier 3
        // in mode 2 shows 2 formatted when false and 6 formatted when true.
        val displayText = if (isVideoMode) {
            Earnings.instance
                .formatAmount(awardAmount * multiplier)
        } else {
            baseText
        }

        binding.awardTv.visibility = if (1 == awardMode) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Uses the Float's own toString, so 2 appears as 2.0 rather than going through
        // formatAmount.
        binding.awardTv.text = "${o0o000oO.oOOOO00O(byteArrayOf(), 5)}$awardAmount"

        val fullText = if (1 == awardMode) {
            "${StringDecoder.decode(byteArrayOf(), 6)}$displayText\u5143"
        } else {
            "${o0o000oO.oOOOO00O(byteArrayOf(), 234)}$displayText\u5143"
        }

        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // accepts.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 55))

        val spannableString = SpannableString(fullText)

        // A transparent colour leaves the text unstyled.
        if (color != Color.TRANSPARENT) {
            // Styles the first occurrence only; if there is no match (-1), no spans are added. For
            // example, a 4-character prefix and "6.00" give the span 4..8.
            val startIndex = fullText.indexOf(displayText)
            if (startIndex >= 0) {
                val endIndex = startIndex + displayText.length
                // The true flag makes 39 a dip size, not pixels.
                val sizeSpan = AbsoluteSizeSpan(39, true)
                spannableString.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(colorSpan, startIndex, startIndex + displayText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.rewardTv.text = spannableString
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are read before any label is built; a missing key keeps the current amount and
        // mode 1.
        arguments?.let {
            awardAmount = it.getFloat(StringDecoder.decode(byteArrayOf(), 134), awardAmount)
            awardMode = it.getInt(o0o000oO.oOOOO00O(byteArrayOf(), 22), 1)
        }

        // Mode 1 tracks its event directly; other modes let SourceController pass the current
        // Source to SourceTrackAction.
        if (1 == awardMode) {
            EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 121))
        } else {
            SourceController.onSourceReady(SourceTrackAction)
        }

        val config = Earnings.instance
        // Must be set before updateRewardLabel, which multiplies by it.
        multiplier = config.level

        binding.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first means the overlay is shown once, after the first
                // layout when receiveIv has a real width.
                v.removeOnLayoutChangeListener(this)
                // Half of receiveIv's width minus 40dp; for example, a 200px width at density 2
                // gives 100 - 80 = 20px.
                val offsetX = (binding.receiveIv.width / 2) - DensityUtils.dpToPx(requireActivity(), 40f)
                val offsetY = DensityUtils.dpToPx(requireActivity(), 10f)
                stateLazy.value.showOverlay(
                    binding.contentLayout,
                    binding.receiveIv,
                    offsetX,
                    offsetY
                )
            }
        })

        // Tracks a close event, sets result -3, then dismisses; dismissAllowingStateLoss avoids
        // the exception a plain dismiss raises after state is saved.
        binding.closeView.setOnClickListener {
            SourceController.onSourceReady { source: Source ->
                if (1 == awardMode) {
                    EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 32))
                } else {
                    // Source ordinals other than 3, 4, 5 and 9 track nothing.
                    when (source.ordinal) {
                        3 -> EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 142))
                        4 -> EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 25))
                        5 -> EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 155))
                        9 -> {
                            // Chained XOR decoding of an inline string
                            val bytes = byteArrayOf()
                            // Counting down means each byte is XORed with its predecessor's still
                            // unchanged value; the first byte is combined with the fixed number
                            // instead.
                            var i = 25
                            while (i >= 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                i--
                            }
                            bytes[0] = (130 xor bytes[0].toInt()).toByte()
                            EventDispatcher.track(String(bytes, Charsets.UTF_8))
                        }
                    }
                }
            }
            setResultCode(-3)
            dismissAllowingStateLoss()
        }

        // Only the action button starts in video mode here; the reward label is still drawn in
        // non-video mode.
        val initialVideoMode = awardMode == 2
        config.formatAmount(awardAmount * 2)

        updateActionButton(initialVideoMode)
        updateRewardLabel(false)
        // Called before balance is read for the amount text, both here and after a rewarded ad.
        config.ensureSettings()
        setAmountText(config.formatAmount(config.balance))

        binding.receiveIv.setOnClickListener {
            // Mode 2 turns receive into a close with SourceDismissAction tracking and result -3.
            if (2 == awardMode) {
                SourceController.onSourceReady(SourceDismissAction)
                setResultCode(-3)
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 147))

            // The callback's status ordinal decides the outcome: 5 grants the reward, 7 shows a
            // failure toast, and any other status is ignored.
            AdLoader.loadAd(StringDecoder.decode(byteArrayOf(), 126), childFragmentManager) { status ->
                when (status.ordinal) {
                    5 -> {
                        // Mode becomes 2 first, so the next receive tap closes the dialog;
                        // addEarnings runs after the labels are refreshed.
                        awardMode = 2; updateActionButton(true)
                        val videoMultAmount = awardAmount * multiplier
                        updateRewardLabel(true); config.ensureSettings(); setAmountText(config.formatAmount(config.balance))
                        config.addEarnings(videoMultAmount)
                    }
                    7 -> {
                        // The toast is built on the application context, so it does not depend on
                        // this dialog's window.
                        val string = getString(R.string.video_load_failed)
                        val application = baseAppComponent.application()
                        Toasty.custom(
                            application,
                            string,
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

        // Loads a second ad into adContainer, with a callback that ignores its result.
        AdLoader.showAd(o0o000oO.oOOOO00O(byteArrayOf(), 73), binding.adContainer, this) { }
    }

    /**
     * Cancels and clears closeView's countdown timer before the base class tears the view down.
     */
    override fun onDestroyView() {
        binding.closeView.let {
            it.countDownTimer?.cancel()
            it.countDownTimer = null
        }
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the results are not kept
            o0o000oO.oOOOO00O(byteArrayOf(), 19)
            o0o000oO.oOOOO00O(byteArrayOf(), 57)
            StringDecoder.decode(byteArrayOf(), 198)
        }
    }

    /**
     * Tracks by Source ordinal when a mode 2 receive tap closes the dialog; ordinals other than 3,
     * 4, 5 and 9 track nothing.
     */
    object SourceDismissAction : (Source) -> Unit {
        override fun invoke(source: Source) {
            when (source.ordinal) {
                3 -> EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 159))
                4 -> EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 229))
                5 -> EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 71))
                9 -> {
                    // Chained XOR decoding of an inline string
                    val bytes = byteArrayOf()
                    var i = 35
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (205 xor bytes[0].toInt()).toByte()
                    EventDispatcher.track(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }

    /**
     * Tracks the opening by Source ordinal when the dialog starts in a mode other than 1; unlisted
     * ordinals track nothing.
     */
    object SourceTrackAction : (Source) -> Unit {
        override fun invoke(source: Source) {
            when (source.ordinal) {
                3 -> EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 48))
                4 -> EventDispatcher.track(o0o000oO.oOOOO00O(byteArrayOf(), 65))
                5 -> EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 131))
                9 -> {
                    // Chained XOR decoding of an inline string
                    val bytes = byteArrayOf()
                    var i = 24
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (121 xor bytes[0].toInt()).toByte()
                    EventDispatcher.track(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }


}
