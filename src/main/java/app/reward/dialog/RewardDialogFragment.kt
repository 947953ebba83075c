/*
 * Shows a top-anchored dialog with a reward amount passed in through its arguments. The amount
 * appears in the gold text and the gold view, an ad is placed in the ad container, and both
 * buttons close the dialog. newInstance stores the amount in a Bundle, and onActivityCreated reads
 * it back, formats the text, sets the listeners, requests the ad and starts a short timer. The
 * timer lives in a CompositeDisposable that onDestroyView disposes and clears, so a recreated view
 * gets a fresh one.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import ad.loader.AdLoader
import app.reward.dialog.AdStatusHandler
import app.anim.fly.LottieOverlayConfig
import app.debug.cache.EventDispatcher
import app.reward.databinding.ButtonDialogBinding
import com.android.xpictsouf.tbctssquare.R
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable

class RewardDialogFragment : BaseBindingDialog<ButtonDialogBinding>() {

    companion object {
        init {
            // The decoded values are not kept.
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 143)
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 196)
        }

        /**
         * The amount goes into the arguments Bundle, which Android keeps when the fragment is
         * recreated, so onActivityCreated can always read it back.
         */
        fun newInstance(gold: Float): RewardDialogFragment {
            val dialog = RewardDialogFragment()
            val bundle = Bundle()
            bundle.putFloat(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 117), gold)
            dialog.arguments = bundle
            return dialog
        }
    }

    var gold = 0f
    val rewardViewModel by lazy {
        LottieOverlayConfig()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonDialogBinding {
        return ButtonDialogBinding.inflate(inflater, container, false)
    }

    var subscription: CompositeDisposable? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.report(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 202))
        // Stores this fragment on the gold view under the nte key, so any code reading that tag
        // gets the fragment.
        binding.goldView.setTag(R.id.nte, this)
        // When there are no arguments, gold falls back to 0f and the text reads "+0.0".
        gold = arguments?.getFloat(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 95), 0f) ?: 0f
        // Kotlin float formatting turns 12.5f into "+12.5" and 3f into "+3.0".
        val ss = SpannableString("+$gold")
        // Text from the marker to the end is drawn at 20dp.
        val start = ss.indexOf(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 29))
        ss.setSpan(AbsoluteSizeSpan(20, true), start, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.goldText.text = ss

        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        // Both buttons use dismissAllowingStateLoss, so a tap after the state is saved dismisses
        // without throwing.
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        }
        // The AdStatusHandler receives this fragment, so ad status events can reach the dialog
        // that shows the ad.
        AdLoader.instance.showAd(
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 140), binding.adContainer, this, callback = AdStatusHandler(this))
        binding.goldView.setGoldNum(gold)

        // The container is built only when it is null, so a repeated call adds to the existing
        // one.
        if (subscription == null) {
            subscription = CompositeDisposable()
        }

        // Ticks once a second, four times.
        subscription?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (it == 4L) {
                        subscription = null
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
        // Clearing the field lets the null check in onActivityCreated build a new container for
        // the next view.
        subscription = null
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog's window exists by then.
        dialog?.window?.setGravity(Gravity.TOP)
    }
}
