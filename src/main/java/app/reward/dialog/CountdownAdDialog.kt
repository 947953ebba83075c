/*
 * Shows an ad in a dialog pinned to the top of the window, with the close icon hidden until a
 * three-second countdown ends. Events go through EventDispatcher when the view is set up, when the
 * ad callback reports status ordinal 3, and when either close control is tapped. Both close
 * controls set result code -2 and dismiss. The countdown subscription lives in a
 * CompositeDisposable that is created in onActivityCreated and cleared in onDestroyView.
 */
package app.reward.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.debug.cache.EventDispatcher
import ad.loader.AdLoader
import app.reward.databinding.HGamesCountdownAdDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

@SuppressLint("CheckResult")
class CountdownAdDialog : BaseBindingDialog<HGamesCountdownAdDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HGamesCountdownAdDialogBinding {
        return HGamesCountdownAdDialogBinding.inflate(inflater, container, false)
    }


    /**
     * This holds the countdown subscription. It is nulled in onDestroyView, so a re-created view
     * gets a new container.
     */
    private var timerDisposable: CompositeDisposable? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The close icon starts hidden, and only the countdown's last tick makes it visible.
        binding.ivClose.visibility = View.GONE


        // The null check keeps any existing container instead of replacing it and losing the
        // subscriptions it holds.
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }

        // Counts down from 3 and reveals the close button once the countdown ends
        timerDisposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.tvCountdown.text = (4 - it - 1).toString()
                    if (it == 4 - 1L) {
                        // interval emits 0 to 3 at one-second steps, so the text reads 3, 2, 1. At
                        // it = 3 the "0" just written is replaced with an empty string and the
                        // icon appears.
                        binding.tvCountdown.text = ""
                        binding.ivClose.visibility = View.VISIBLE
                    }
                })
        )


        // This event is dispatched once per view setup, before the ad is requested.
        EventDispatcher.dispatchEvent(
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 11),
            mapOf(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 123) to
                        oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 87)
            ))

        // The callback compares the enum ordinal, so reordering AdStatus constants changes which
        // status sends the event.
        AdLoader.showAd(
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 163),
            binding.flContainer,
            this,
            callback = { status: AdStatus ->
                if (status.ordinal == 3) {
                    EventDispatcher.dispatchEvent(
                        o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 106),
                        mapOf(
                            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 34) to
                                    oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 63)
                        ))
                }
            }
        )



        binding.ivClose.setOnClickListener {

            EventDispatcher.dispatchEvent(

                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 121),
                mapOf(
                    oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 134) to
                            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 246)

                ))

            // Both close controls report the same result code, -2, so the caller cannot tell which
            // one was tapped.
            setResultCode(-2)
            // dismissAllowingStateLoss still dismisses after the host has saved its state, where a
            // plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.btnClose.setOnClickListener {
            EventDispatcher.dispatchEvent(
                o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 249),
                mapOf(
                    o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 129) to
                            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 138)

                ))

            setResultCode(-2)

            dismissAllowingStateLoss()
        }
    }

    /**
     * Clearing the container disposes the countdown, so no later tick writes to the binding of a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.clear()
        timerDisposable = null

    }

    override fun onStart() {
        super.onStart()
        // The gravity is set in onStart because the dialog window exists by then.
        dialog?.window?.setGravity(Gravity.TOP)
    }

    companion object {
        init {
            // This runs once when the class is first initialized, and its return value is
            // discarded.
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 64)
        }
    }
}
