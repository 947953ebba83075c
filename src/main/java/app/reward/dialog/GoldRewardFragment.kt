package app.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ItemBinding
import app.debug.cache.AppInitializer
import app.storage2.EventTracker
import java.util.concurrent.TimeUnit

class GoldRewardFragment : BaseBindingDialog() {

    @JvmField
    var goldAmount = 5
    @JvmField
    var timerDisposable: oO0OooOo.o00o0o.o00o0o.o0000O00.o00o0o? = null

    companion object Factory {
        init {
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 44)
            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 138)
        }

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
        return DataBindingUtil.inflate<ItemBinding>(
            inflater, com.android.xpictsouf.tbctssquare.R.layout.q1e, container, false, null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.instance.trackRewardClaim()
        goldAmount = arguments?.getInt(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 6), 5) ?: 5
        if (timerDisposable == null) {
            timerDisposable = oO0OooOo.o00o0o.o00o0o.o0000O00.o00o0o()
        }
        timerDisposable?.let { disposable ->
            // Four ticks, one per second
            val ticks = oO0OooOo.o00o0o.o00o0o.oo000oO.o000Oo0O_2.o0OoO00o(0L, 1L, TimeUnit.SECONDS)
                .oo0o0ooo(4L)
                .o000Oo0O(oO0OooOo.o00o0o.o00o0o.o0000OOo.o00o0o.o0000O00_3)
                .o0o000oO(oO0OooOo.o00o0o.o00o0o.o00o0o.o0000O00.oo000oO.o00o0o())
            disposable.oo000oO(
                oO0OooOo.o00o0o.o00o0o.o0o0OO.o00o0o.o0o0OO(ticks, null, null, HotInputViewHolder(this, 4L), 3)
            )
        }

        (binding as ItemBinding).watchAdButton.setOnClickListener(
            AdWatchClickListener2(this)
        )
        (binding as ItemBinding).cancelButton.setOnClickListener(
            CancelClickListener(this)
        )

        var rewardText = o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 210) + goldAmount + ""
        if (!AppInitializer.instance.isReady()) {
            val builder = StringBuilder()
            rewardText = oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.oOoOoO(byteArrayOf(), 204, builder, rewardText)
        }
        val spanned = SpannableString(rewardText)
        // Enlarge the character right after the marker
        val markerIndex = spanned.indexOf(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 210))
        spanned.setSpan(
            AbsoluteSizeSpan(54, true),
            markerIndex + 1, markerIndex + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding as ItemBinding).goldTextView.text = spanned
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.o0000O00()
        timerDisposable = null
    }
}
