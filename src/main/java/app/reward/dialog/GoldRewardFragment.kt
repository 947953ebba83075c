/*
 * Shows a gold reward dialog whose amount comes from its arguments bundle, defaulting to 5. On
 * activity creation it starts a four-second countdown, wires the watch-ad and cancel buttons and
 * renders the reward text with one enlarged character; the countdown subscription is kept in a
 * disposable container that onDestroyView disposes and clears.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.Q1eBinding
import app.debug.cache.AppInitializer
import app.storage2.EventTracker
import java.util.concurrent.TimeUnit
import app.reward.dialog.CountdownVisibilityListener
import app.reward.dialog.AdWatchClickListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class GoldRewardFragment : BaseBindingDialog<ViewDataBinding>() {

    @JvmField
    var goldAmount = 5
    /**
     * Null before setup and after onDestroyView; holding the countdown here is what lets it be
     * stopped.
     */
    @JvmField
    var timerDisposable: CompositeDisposable? = null

    companion object Factory {
        init {
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 44)
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 138)
        }

        /**
         * Passing the amount through arguments rather than a constructor keeps it across fragment
         * recreation.
         */
        fun newInstance(amount: Int): GoldRewardFragment {
            val args = Bundle().apply {
                putInt(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 20), amount)
            }
            return GoldRewardFragment().apply {
                arguments = args
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return Q1eBinding.inflate(
            inflater, container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.trackRewardClaim()
        // A missing bundle or a missing key both yield 5.
        goldAmount = arguments?.getInt(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 6), 5) ?: 5
        if (timerDisposable == null) {
            timerDisposable = CompositeDisposable()
        }
        // The interval starts at once, so values 0 to 3 arrive at 0, 1, 2 and 3 seconds, then take
        // completes; the listener is told the total of 4.
        timerDisposable?.let { disposable ->
            // Four ticks, one per second
            val ticks = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            disposable.add(
                ticks.subscribeBy(onNext = CountdownVisibilityListener(this, 4L))
            )
        }

        (binding as Q1eBinding).watchAdButton.setOnClickListener(
            AdWatchClickListener(this)
        )
        (binding as Q1eBinding).cancelButton.setOnClickListener(
            CancelClickListener(this)
        )

        var rewardText = o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 210) + goldAmount + ""
        if (!AppInitializer.isInitialized) {
            val builder = StringBuilder()
            rewardText = oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.oOoOoO(byteArrayOf(), 204, builder, rewardText)
        }
        val spanned = SpannableString(rewardText)
        // Enlarge the character right after the marker
        val markerIndex = spanned.indexOf(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 210))
        // Example: a marker at index 3 enlarges index 4 only, to 54 dp; with no marker indexOf
        // returns -1 and the first character is enlarged.
        spanned.setSpan(
            AbsoluteSizeSpan(54, true),
            markerIndex + 1, markerIndex + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding as Q1eBinding).goldTextView.text = spanned
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A disposed container would also dispose anything added later, so it is nulled for the
        // next setup to create a fresh one.
        timerDisposable?.dispose()
        timerDisposable = null
    }
}
