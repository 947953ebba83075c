/*
 * Reward dialog that shows the amount passed in through newInstance's arguments and runs a
 * four-tick countdown before revealing the claim button. onActivityCreated reads the amount,
 * formats it, wires both buttons and starts an Rx interval held in timerDisposable. onDestroyView
 * disposes that interval so no tick reaches the binding after the view is gone.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reward.databinding.RewardDialogBinding
import app.storage2.EventTracker
import com.android.xpictsouf.tbctssquare.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 奖励弹窗
 * 显示金额并进行倒计时
 */
class GoldRewardDialog : BaseBindingDialog<RewardDialogBinding>() {
    
    /**
     * Created lazily in onActivityCreated and nulled in onDestroyView, so a recreated view gets a
     * fresh, undisposed container.
     */
    private var timerDisposable: CompositeDisposable? = null
    private var goldAmount = 0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        binding.goldView.setTag(R.id.nte, this)
        
        EventTracker.trackRewardClaim()
        
        // 获取金额
        goldAmount = arguments?.getFloat(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 196), 0f) ?: 0f
        
        // 设置文本
        val string = SpannableString("+$goldAmount")
        val startPos = string.indexOf(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 0), 0, false)
        // Text from startPos to the end is sized at 20 dp, and the text before it keeps the
        // layout's size.
        string.setSpan(AbsoluteSizeSpan(20, true), startPos, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.amountText.text = string
        binding.closeButton.setOnClickListener(GoldRewardCloseClickListener(this))
        // The claim button shares the generic cancel handler, so claiming ends with result code
        // -2.
        binding.claimButton.setOnClickListener(CancelClickListener(this))
        
        binding.goldView.setGoldNum(goldAmount)
        
        // 倒计时
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }
        timerDisposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { aLong ->
                    GoldCountdownTextUpdater(this, 4L).invoke(aLong)
                    // Tick 3 is the last one, so the countdown text is enabled and cleared and the
                    // claim button is shown.
                    if (aLong as Long == 3L) {
                        binding.countdownText.isEnabled = true
                        binding.countdownText.text = ""
                        binding.claimButton.visibility = View.VISIBLE
                    }
                }
        )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.dispose()
        timerDisposable = null
    }
    
    companion object {
        init {
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 17)
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 146)
        }

        /**
         * Puts the amount in a Bundle, so it survives fragment recreation and can be read back in
         * onActivityCreated.
         */
        fun newInstance(goldAmount: Float): GoldRewardDialog {
            val bundle = Bundle()
            bundle.putFloat(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 6), goldAmount)
            return GoldRewardDialog().apply {
                arguments = bundle
            }
        }
    }
}
