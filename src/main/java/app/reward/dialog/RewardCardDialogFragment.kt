/*
 * Shows a full-screen, top-aligned reward card for a gold amount, with a countdown of four
 * one-second ticks, a pulsing action button and an ad in its container. onActivityCreated wires
 * everything up: it reads the amount, puts the countdown into a CompositeDisposable that
 * onDestroyView disposes, reports an open event for the current SourceController mode, and places
 * the overlay once the action button has been laid out. Tapping the button disables it, reports
 * the tap and loads an ad. The ad status ordinal then decides whether GoldUpdater or
 * DismissRunnable is posted or a toast appears. The close view starts hidden and, when clicked,
 * sets result -2 and dismisses.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ad.loader.AdLoader
import app.anim.fly.LottieOverlayConfig
import app.anim.fly.SourceController
import app.base.common.core.HostTaskRunner
import com.common.base.core.di.holder.ComponentHolder
import app.base.library.core.common.util.ScreenMetrics
import app.debug.cache.EventDispatcher
import app.debug.cache.AppInitializer
import app.game.award.impl.Earnings
import app.reward.databinding.HGamesRewardCardDialogBinding
import app.game.core.common.feed.AmountFormatter
import app.reward.util.animate
import app.storage2.EventTracker
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import app.view.display.DensityUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.strings.StringDecryptorUtil
import app.reward.dialog.CountdownTickHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.appcompat.content.res.AppCompatResources
import es.dmoral.toasty.Toasty

class RewardCardDialogFragment : BaseBindingDialog<HGamesRewardCardDialogBinding>() {

    /**
     * The ad callbacks do not act on the fragment directly; they post GoldUpdater and
     * DismissRunnable through this runner, which is bound to the fragment.
     */
    val adHandler = HostTaskRunner(this)
    /**
     * This value is read from the arguments in onActivityCreated and falls back to 0 when there
     * are no arguments or the key is missing.
     */
    var goldNum: Float = 0f
    /**
     * This holds the countdown subscription. It is null before onActivityCreated and again after
     * onDestroyView, so each new view gets a fresh container.
     */
    var disposable: CompositeDisposable? = null
    /**
     * The overlay config is created lazily, on the first showOverlay call from the layout
     * listener.
     */
    val viewModel by lazy { LottieOverlayConfig() }
    /**
     * This stays 1 until onActivityCreated replaces it with the Earnings level.
     */
    var rewardMultiplier: Int = 1

    companion object {
        // 类加载时调用一次解码器
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 0)
            ArrayStringDecoder.decrypt(byteArrayOf(), 246)
        }

        /**
         * Builds the fragment and stores the gold amount in its arguments bundle;
         * onActivityCreated reads it back from there.
         */
        fun newInstance(goldNum: Float): RewardCardDialogFragment {
            val args = Bundle()
            args.putFloat(StringDecryptorUtil.decrypt(byteArrayOf(), 52), goldNum)
            val fragment = RewardCardDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): HGamesRewardCardDialogBinding {
        return HGamesRewardCardDialogBinding.inflate(layoutInflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setTag(R.id.nte, this)
        // A missing bundle or key gives 0, and the gold text and gold view then show that 0.
        goldNum = arguments?.getFloat(ArrayStringDecoder.decrypt(byteArrayOf(), 17), 0f) ?: 0f

        // The container is created only when absent, so calling this again before onDestroyView
        // reuses it and does not replace it.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.let {
            // With no initial delay and a one-second period, take(4) emits ticks 0, 1, 2 and 3 at
            // 0, 1, 2 and 3 seconds. Each tick is observed on the main thread, where
            // CountdownTickHandler can touch views, and its total of 4 matches the take count.
            val countdownObservable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownTickHandler(this, 4L))
            it.add(countdownObservable)
        }

        // 按当前模式上报
        when (SourceController.currentModel.ordinal) {
            // Modes with ordinal 1 and 2 each report their own open event; every other mode
            // reports nothing.
            1 -> {
                EventDispatcher
                    .track(StringDecryptorUtil.decrypt(byteArrayOf(), 179))
            }
            2 -> {
                EventDispatcher
                    .track(ArrayStringDecoder.decrypt(byteArrayOf(), 146))
            }
            else -> {
            }
        }

        // The view starts hidden; clicking it sets result code -2 and then dismisses without
        // checking for saved state.
        binding.closeView.apply {
            visibility = View.GONE
            setOnClickListener {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }

        // The Earnings level is used as the multiplier and is shown on its own in multiplierText.
        rewardMultiplier = Earnings.getInstance().level
        binding.multiplierText.text = "$rewardMultiplier"
        Earnings.getInstance().formatAmount(goldNum * rewardMultiplier)
        binding.goldText.text = ArrayStringDecoder.decrypt(byteArrayOf(), 153) + AmountFormatter.formatValue(goldNum, 2) + ""

        // The gold view gets the raw amount from the arguments, not the amount multiplied by the
        // level.
        binding.goldView.setGoldNum(goldNum)

        // 使用 OnLayoutChangeListener 等待布局完成
        binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // The button's width is 0 until layout has run, so the overlay position can only be
            // worked out here.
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
                // The listener removes itself first, so the overlay is shown once. Without this,
                // every later relayout of the button would call showOverlay again.
                v.removeOnLayoutChangeListener(this)
                // 布局完成后，获取按钮的实际宽度
                val buttonWidth = binding.actionButton.width
                // 计算居中位置
                val centerX = buttonWidth / 2 - DensityUtils.dpToPx(requireActivity(), 40f)
                val top = DensityUtils.dpToPx(requireActivity(), 10f)
                // The overlay is added to rootLayout and anchored to the action button, at the
                // computed x and 10dp from the top.
                viewModel.showOverlay(
                    binding.rootLayout,
                    binding.actionButton,
                    centerX,
                    top
                )
            }
        })
        binding.actionButton.apply {
            var text = getString(R.string.evk)
            // The plain string resource is used only on the first run; on later runs the text goes
            // through the decoder with the resource text as input.
            if (!AppInitializer.isFirstRun()) {
                text = ObfuscatedTextDecoder.decrypt(byteArrayOf(), 204, StringBuilder(), text)
            }
            setText(text)

            // The pulse is tied to the view lifecycle, so it stops when the view is destroyed, not
            // when the fragment is.
            animate(viewLifecycleOwner)
            setOnClickListener {
                // The button is disabled at the first tap, so repeated taps cannot start another
                // ad load; nothing in this fragment turns it back on.
                setEnabled(false)
                // 按当前模式上报
                when (SourceController.currentModel.ordinal) {
                    1 -> {
                        EventDispatcher.track(
                                StringDecryptorUtil.decrypt(byteArrayOf(), 93)
                            )
                    }

                    2 -> {
                        EventDispatcher
                            .track(ArrayStringDecoder.decrypt(byteArrayOf(), 206))
                    }

                    else -> {}
                }
                // The callback branches on the AdStatus ordinal. Ordinal 3 reports the state, plus
                // an event in mode 1; ordinal 5 posts GoldUpdater; ordinal 6 posts
                // DismissRunnable; ordinal 7 shows a toast; all other ordinals are ignored.
                AdLoader
                    .loadAd(
                        ArrayStringDecoder.decrypt(byteArrayOf(), 74),
                        childFragmentManager
                    ) { state: AdStatus ->
                        // 按 AdStatus 序号分支
                        when (state.ordinal) {
                            3 -> {
                                SourceController.reportState()
                                // 按当前模式上报
                                if (SourceController.currentModel.ordinal == 1) {
                                    EventDispatcher
                                        .track(StringDecryptorUtil.decrypt(byteArrayOf(), 104))
                                }
                            }

                            5 -> {
                                adHandler.post(GoldUpdater(this@RewardCardDialogFragment))
                            }

                            6 -> {
                                adHandler.post(DismissRunnable(this@RewardCardDialogFragment))
                            }

                            7 -> {
                                // The toast is built from the application context, taken from the
                                // component holder, rather than from this fragment's context.
                                val message = getString(R.string.iky)
                                val application = ComponentHolder.baseAppComponent.application()
                                Toasty.custom(
                                    application,
                                    message,
                                    AppCompatResources.getDrawable(application, R.drawable.hz_),
                                    ContextCompat.getColor(application, R.color.rrb),
                                    ContextCompat.getColor(application, R.color.ieg),
                                    0,
                                    true,
                                    true
                                ).show()
                            }

                            else -> {}
                        }
                    }
            }
        }
        // The ad is shown in adContainer with this fragment as its host. Only SHOW_SUCCESS is
        // reported: mode 1 records an ad click through EventTracker, and mode 2 tracks an event.
        AdLoader
            .showAd(
                ArrayStringDecoder.decrypt(byteArrayOf(), 251),
                binding.adContainer,
                this
            ) { state ->
                if (state == AdStatus.SHOW_SUCCESS) {
                    when (SourceController.currentModel.ordinal) {
                        1 -> {
                            EventTracker.trackAdClick()
                        }

                        2 -> {
                            EventDispatcher
                                .track(StringDecryptorUtil.decrypt(byteArrayOf(), 215))
                        }

                        else -> {}
                    }
                }
            }
    }


    /**
     * Disposing stops countdown ticks from reaching a binding whose view is gone. Resetting the
     * field to null lets the next onActivityCreated create a fresh container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.let {
            it.dispose()
        }
        disposable = null
    }

    /**
     * The window is sized to the full screen metrics and pinned to the top each time the dialog
     * starts.
     */
    override fun onStart() {
        super.onStart()
        // 设置Dialog宽高
        dialog?.window?.let { window ->
            window.setLayout(
                ScreenMetrics.width,
                ScreenMetrics.height
            )
        }
        // 设置Dialog在顶部显示
        dialog?.window?.setGravity(Gravity.TOP)
    }
}
