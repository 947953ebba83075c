/*
 * Routed dialog that reports a withdraw prompt: when its activity is created it dispatches an
 * event, reads money and max from its arguments, shows a tip with the whole part of max enlarged
 * and coloured, shows a line ending in the app label, and labels the button by comparing money
 * with max. The money and max fields carry the argument values into the button choice and the
 * progress view. Views are reached through the binding that inflateBinding creates.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import support.strings.StringDecryptorUtil

import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.common.base.core.di.holder.ComponentHolder
import app.base.library.core.common.util.ScreenMetrics
import core.common.lib.module.databinding.HGamesWithdrawDialogBinding
import app.reward.dialog.BaseBindingDialog
import ui.dialog.reward.WithdrawCashCloseListener
import ui.dialog.reward.WithdrawCashCopyListener
import app.reward.util.animate as startBreathAnimation
import app.debug.cache.EventDispatcher
import app.view.display.DensityUtils

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog: BaseBindingDialog<HGamesWithdrawDialogBinding>(){

    /**
     * Both stay 0 when arguments are null, so money >= max holds and the first button label is
     * used.
     */
    var money: Float = 0F
    var max: Float = 0F

    companion object{
        const val defaultValue = 0

        init {
            ArrayStringDecoder.decode(byteArrayOf(), 216)
            StringDecryptorUtil.decrypt(byteArrayOf(), 104)
            ArrayStringDecoder.decode(byteArrayOf(), 4)
        }
    }


    public override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HGamesWithdrawDialogBinding {
        return HGamesWithdrawDialogBinding.inflate(inflater, container, false)
    }

    public override fun getBackgroundDrawable(): Drawable {
        // Colour 0 is fully transparent, so the window adds no background of its own.
        return ColorDrawable(0)
    }

    public override fun getLayoutId(): Int {
        // Screen width minus 74 dp in pixels: a 1080 px width at density 3 gives 1080 - 222 = 858.
        return ScreenMetrics.width - DensityUtils.dpToPx(ComponentHolder.baseAppComponent.context(), 74f)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.dispatch(ArrayStringDecoder.decode(byteArrayOf(), 107))
        arguments?.let {
            money = it.getFloat(StringDecryptorUtil.decrypt(byteArrayOf(), 236))
            max = it.getFloat(StringDecryptorUtil.decrypt(byteArrayOf(), 160))
        }

        // toInt truncates, so max 50.7 gives "50". The same string is inserted into the tip and
        // searched for below, so the styled range covers that number.
        val s = "${max.toInt()}"
        val builder = StringBuilder()
        ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 85, builder, s)
        val tip = ObfuscatedTextDecoder.appendDecodedToString(byteArrayOf(), 215, builder)

        val color = Color.parseColor(ArrayStringDecoder.decode(byteArrayOf(), 98))
        val tipS = SpannableString(tip)
        // A parsed colour of 0 skips both the size span and the colour span.
        if (color != 0) {
            // indexOf finds the first match, so an equal digit run earlier in the tip would be
            // styled instead.
            val startIndex = tip.indexOf(s)
            if (startIndex >= 0) {
                val endIndex = startIndex + s.length
                // The second argument makes 63 a dp size, not pixels.
                tipS.setSpan(AbsoluteSizeSpan(63, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ObfuscatedTextDecoder.setColorSpan(color, tipS, startIndex, startIndex + s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.tvTip.text = tipS

        val nameBuilder = StringBuilder().append(ArrayStringDecoder.decode(byteArrayOf(), 53))
        // Application label; stays empty when it cannot be read
        var appName = ""
        // Any failure here, including a null applicationInfo reaching !!, leaves appName empty,
        // and the text is still built.
        try {
            val packageManager = ComponentHolder.baseAppComponent.context().packageManager
            val packageInfo = packageManager.getPackageInfo(ComponentHolder.baseAppComponent.context().packageName, 0)
            val labelRes = packageInfo.applicationInfo!!.labelRes
            appName = ComponentHolder.baseAppComponent.context().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val text = ObfuscatedTextDecoder.appendDecodedToString(byteArrayOf(), 221, nameBuilder.append(appName))
        binding.tvAppTip.text = text

        // Equality counts as reaching max: money 50 and max 50 select the first label.
        if(money>=max){
            binding.btnWithdraw.text = StringDecryptorUtil.decrypt(byteArrayOf(), 168)
        }else{
            binding.btnWithdraw.text = ArrayStringDecoder.decode(byteArrayOf(), 17)
        }

        binding.btnWithdraw.startBreathAnimation(this)
        binding.btnWithdraw.setOnClickListener(WithdrawCashCopyListener(this))

        binding.closeView.setOnClickListener(WithdrawCashCloseListener(this))

        // The progress view gets money unchanged but max truncated, the same value shown in the
        // tip.
        binding.progressView.mMoney = money
        binding.progressView.mMax = max.toInt()


    }

    public override fun onDestroyView() {
        super.onDestroyView()

    }

}
