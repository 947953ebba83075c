/*
 * Runs a scratch-card game screen. It connects LiveData on the activity-scoped view model to
 * reward dialogs, a marquee and a wallet flight animation, and handles each scratch. A click on
 * the scratch button sends a request whose result goes to MirorioInitLambda. The animation view's
 * listener locks the button while an animation runs. When the animation ends, it spends one card,
 * picks an earning, sends it either to the award dialog or straight to applyAward, and then saves
 * the config. initLayout creates scratchAnimator, so it must run before playScratchEffect can
 * start a flight.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import app.framework.core.common.base.global.baseAppComponent
import app.base.log.Logger
import com.base.lib.core.net.api.ApiClient
import com.base.lib.remote.call.Request
import com.base.lib.remote.call.RequestObservable
import app.debug.cache.EventDispatcher
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.scratch.app.common.award.AwardDialogManager
import com.scratch.app.common.base.BaseViewModel
import com.scratch.app.common.base.ErrorEvent
import com.scratch.app.common.base.MirorioBaseFragment
import app.reward.dialog.GoldRewardFragment
import app.reward.dialog.RewardDialogFragment
import app.reward.dialog.RewardCardDialogFragment
import app.reward.dialog.RewardRequester
import app.reward.util.animate as startScaleAnim
import app.scheduler.UpdateScheduler
import app.anim.fly.FlyAnim
import app.anim.fly.LottieOverlayConfig
import app.anim.fly.MediaPlayerHolder
import app.anim.fly.SourceController
import app.anim.fly.DateFormatter
import app.mirorio.ui.fragment.lambdas.MirorioFragmentHolder
import com.scratch.app.common.util.anim.ValueAnimationController
import app.game.award.impl.Earnings
import app.ui.marquee.MarqueeStartRunnable
import app.settings.LimitSettings
import app.mirorio.viewmodel.ErrorConsumer
import app.mirorio.viewmodel.NoOpConsumer
import app.mirorio.viewmodel.MirorioViewModel
import com.scratch.app.mirorio.databinding.MirorioFragmentBinding
import app.mirorio.ui.fragment.lambdas.AdStatusLambda
import app.mirorio.ui.fragment.lambdas.ButtonPositionListener
import app.mirorio.ui.fragment.lambdas.RefreshLambda
import app.mirorio.ui.fragment.lambdas.MirorioAnimationListener
import app.mirorio.ui.fragment.lambdas.MirorioInitLambda
import app.mirorio.ui.fragment.lambdas.MirorioRefreshLambda
import app.mirorio.ui.fragment.lambdas.MirorioResultLambda
import app.mirorio.ui.fragment.lambdas.WalletBalanceObserver
import textcodec.keyed.TextDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import o000Oo0O.oO0OooOO.o0o000oO

@Route(path = "/mirorio/pages/home")
class MirorioFragment : MirorioBaseFragment() {

    /**
     * The view model comes from the activity's store through NewInstanceFactory, so
     * MirorioViewModel needs a no-arg constructor and is shared with every fragment of that
     * activity. Card counts and counters therefore outlive this fragment.
     */
    val scratchViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MirorioViewModel::class.java)
    }
    val gameHelper by lazy { RewardRequester(this) }
    /**
     * Mirrors the auto-scratch switch and is updated only by that switch's listener in initLayout.
     */
    var autoScratchEnabled: Boolean = false


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding =
        MirorioFragmentBinding.inflate(inflater, parent, false)

    override fun getViewModel(): BaseViewModel = scratchViewModel

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the model is set again each time the screen comes back to
        // the foreground.
        SourceController.setModel(Model.SCRATCH)
    }

    /**
     * Cancel and repeat do nothing, so the scratch button is re-enabled only in onAnimationEnd.
     */
    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            (binding as MirorioFragmentBinding).content.scratchButton.isEnabled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            (binding as MirorioFragmentBinding).content.scratchButton.isEnabled = true
            val viewModel = scratchViewModel

            // The count is lowered before the test. With 0 cards left it becomes -1 and only an
            // error event is posted. With 1 card left it becomes 0 and the scratch still pays out.
            if (--viewModel.cardCount < 0) {
                viewModel.events.setValue(ErrorEvent(o0o000oO.oOOOO00O(byteArrayOf(), 88)))
            } else {
                // autoReveal is raised before the modulo test. Scratches 1, 2 and 3 go to
                // applyAward, and scratch 4 goes to awardType.
                viewModel.autoReveal++
                viewModel.hasPendingAward.setValue(true)
                // The picked entry is force-unwrapped, so a null from pick() throws
                // NullPointerException inside this animator callback.
                val earnings = viewModel.getPoolHolder().secondary.value.pick()!!.value
                // Every fourth scratch goes through the award dialog
                if (viewModel.autoReveal % 4 == 0) {
                    // Posting awardType fires the observer registered in initLayout, and that
                    // observer shows the dialog through AwardDialogManager.
                    viewModel.awardType.setValue(earnings)
                } else {
                    viewModel.applyAward(earnings)
                }
                // The remaining count is copied into config before serialisation below, so the
                // saved JSON carries the new count.
                viewModel.config.limit = viewModel.cardCount
                viewModel.message.setValue(o0o000oO.oOOOO00O(byteArrayOf(), 15) + viewModel.cardCount + "")

                val placement = TextDecoder.decode(byteArrayOf(), 162)
                val config = viewModel.config
                // Reset the stored config once its timestamp has expired
                if (DateFormatter.isDifferentDay(config.timestamp)) {
                    Logger.forTag(TextDecoder.decode(byteArrayOf(), 9))
                        .d(o0o000oO.oOOOO00O(byteArrayOf(), 136) + LimitSettings::class.java.simpleName + o0o000oO.oOOOO00O(byteArrayOf(), 243))
                    Logger.forTag(TextDecoder.decode(byteArrayOf(), 9))
                        .d(TextDecoder.decode(byteArrayOf(), 31) + config.timestamp + TextDecoder.decode(byteArrayOf(), 26) + System.currentTimeMillis() + TextDecoder.decode(byteArrayOf(), 219))
                    // reset runs before toJson, so the payload sent is the reset config.
                    config.reset()
                }
                // The config is serialised on the main thread with the app's Gson, and only
                // saveData runs on the io scheduler. A successful result is dropped by
                // NoOpConsumer, and errors go to ErrorConsumer with the view model.
                val jsonString = baseAppComponent.gson().toJson(config)
                val service = ApiClient.get()
                viewModel.addDisposable(
                    service.saveData(placement, jsonString)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(NoOpConsumer.INSTANCE, ErrorConsumer(viewModel))
                )
            }

            (binding as MirorioFragmentBinding).content.animationView.pauseAnimation()
            (binding as MirorioFragmentBinding).content.animationView.progress = 0f
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }


    /**
     * The coin image is shown first if hidden, then flown from flyLayout toward the toolbar's
     * wallet view. The value 4 is passed unchanged to FlyAnim.fly, and its callbacks go to
     * MirorioAnimationListener.
     */
    fun startFlyAnimation() {
        if (!(binding as MirorioFragmentBinding).content.coinImage.isVisible) {
            (binding as MirorioFragmentBinding).content.coinImage.isVisible = true
        }
        FlyAnim.fly(
            (binding as MirorioFragmentBinding).flyLayout,
            (binding as MirorioFragmentBinding).content.coinImage,
            (binding as MirorioFragmentBinding).toolbar.getUserWallet(),
            4,
            MirorioAnimationListener(this)
        )
    }

    /**
     * The observers use the fragment itself as lifecycle owner. Each award LiveData maps to one
     * dialog through gameHelper on parentFragmentManager: coin to GoldRewardFragment, ticket to
     * RewardCardDialogFragment and cash to RewardDialogFragment.
     */
    override fun initLayout() {
        EventDispatcher.report(o0o000oO.oOOOO00O(byteArrayOf(), 157))
        (binding as MirorioFragmentBinding).content.setViewModel(scratchViewModel)

        scratchViewModel.cardsLiveData.observe(this, object : Observer<ArrayList<*>> {
            override fun onChanged(data: ArrayList<*>) {
                (binding as MirorioFragmentBinding).content.marqueeView.run {
                    val inAnim = inAnimRes
                    val outAnim = outAnimRes
                    // An empty list is ignored, so the marquee keeps its previous messages. The
                    // start is posted so it runs from the view's message queue after the new
                    // messages are set.
                    if (data.isNotEmpty()) {
                        messages = data
                        post(MarqueeStartRunnable(this, inAnim, outAnim))
                    }

                }

            }
        })
        // The observer body is empty, so setting hasPendingAward in onAnimationEnd causes no
        // visible reaction here.
        scratchViewModel.hasPendingAward.observe(this,
            Observer<Boolean> { })
        scratchViewModel.awardType.observe(this,
            object : Observer<GameAwardType> {
                override fun onChanged(awardType: GameAwardType) {
                    // The award dialog uses childFragmentManager, while the reward dialogs below
                    // use parentFragmentManager.
                    AwardDialogManager.show(o0o000oO.oOOOO00O(byteArrayOf(), 138), childFragmentManager, AdStatusLambda(MirorioFragmentHolder(this@MirorioFragment), awardType))
                }
            })
        scratchViewModel.coinAward.observe(this, object : Observer<Float> {
            override fun onChanged(coin: Float) {
               val values = coin
                gameHelper.run {
                    // GoldRewardFragment always gets 5, whatever the coin value is. The observed
                    // coin value reaches MirorioResultLambda instead.
                    requestReward(GoldRewardFragment.newInstance(5), parentFragmentManager, o0o000oO.oOOOO00O(byteArrayOf(), 172), MirorioResultLambda(this@MirorioFragment, values))
                }
            }
        })
        scratchViewModel.ticketAward.observe(this, object : Observer<Float> {
            override fun onChanged(ticket: Float) {
                gameHelper.run {
                    requestReward(RewardCardDialogFragment.newInstance(ticket), parentFragmentManager, o0o000oO.oOOOO00O(byteArrayOf(), 89), MirorioRefreshLambda(this@MirorioFragment))
                }
            }
        })
        scratchViewModel.cashAward.observe(this, object : Observer<Float> {
            override fun onChanged(cash: Float) {
                gameHelper.run {
                    requestReward(RewardDialogFragment.newInstance(cash), parentFragmentManager, TextDecoder.decode(byteArrayOf(), 188), RefreshLambda(this@MirorioFragment))
                }
            }
        })

        (binding as MirorioFragmentBinding).content.autoScratchSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                autoScratchEnabled = isChecked
            }
        })

        // The callback observes the controller's LiveData with WalletBalanceObserver. Because the
        // controller is assigned here, calling playScratchEffect before initLayout skips the
        // flight through the null check.
        scratchAnimator = ValueAnimationController(this) { data ->
            data.observe(this, WalletBalanceObserver(MirorioFragmentHolder(this)))
        }
        (binding as MirorioFragmentBinding).content.animationView.addAnimatorListener(animatorListener)
        (binding as MirorioFragmentBinding).content.scratchButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!UpdateScheduler.enabled) {
                    // Clicks arrive at most once per second because throttleFirst drops any click
                    // within a second of the last accepted one. While UpdateScheduler.enabled is
                    // false, only a toast is shown and no request is sent.
                    Toast.makeText(requireContext(), getString(R.string.yas), Toast.LENGTH_SHORT).show()
                } else {
                    // The request's result is delivered on the main thread to MirorioInitLambda.
                    RequestObservable(Request(TextDecoder.decode(byteArrayOf(), 33), o0o000oO.oOOOO00O(byteArrayOf(), 68)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = MirorioInitLambda(MirorioFragmentHolder(this)))
                }
            })
        (binding as MirorioFragmentBinding).toolbar.toolbarListener = object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                // Back finishes the activity and then sends a local broadcast. The wallet click
                // only finishes the activity.
                requireActivity().finish()
                LocalBroadcastManager.getInstance(baseAppComponent.context())
                    .sendBroadcast(Intent(o0o000oO.oOOOO00O(byteArrayOf(), 61)))
            }

            override fun onWalletClick() {
                requireActivity().finish()
            }
        }
        (binding as MirorioFragmentBinding).content.scratchButton.addOnLayoutChangeListener(ButtonPositionListener(this))
        (binding as MirorioFragmentBinding).content.scratchButton.startScaleAnim(this)
        // This is called last, after scratchAnimator has been assigned, so the first flight can
        // run.
        playScratchEffect()
    }

    fun playScratchEffect() {
        // The previous balance becomes the start of the flight. For example, lastProgress 0 and a
        // balance of 12.5 fly from 0 to 12.5, and the next call starts from 12.5.
        val prevProgress = lastProgress
        lastProgress = Earnings.getInstance().balance
        scratchAnimator?.run {
            startFly((binding as MirorioFragmentBinding).content.coinImage, DURATION, prevProgress, lastProgress)
        }

        val context = requireContext()
        // The player is created once, from the application context, in a shared holder. Later
        // calls reuse that player and start it again.
        if (MediaPlayerHolder.mediaPlayer == null) {
            MediaPlayerHolder.mediaPlayer = MediaPlayer.create(context.applicationContext, R.raw.qxy)
        }
        MediaPlayerHolder.mediaPlayer?.start()
    }

    companion object {
        /**
         * Passed to startFly as the flight duration.
         */
        private const val DURATION = 1000L

        /** Shows the hint over the scratch button again, once the button is laid out. */
        fun showOverlay(fragment: MirorioFragment) {
            // Each call adds another ButtonPositionListener to the button. requestLayout then asks
            // for a new layout pass so the added listener can run.
            val button = (fragment.binding as MirorioFragmentBinding).content.scratchButton
            button.addOnLayoutChangeListener(ButtonPositionListener(fragment))
            button.requestLayout()
        }
    }


    val stateLazy by lazy { LottieOverlayConfig() }

    /**
     * Stays null until initLayout assigns it, which is why callers use the safe call.
     */
    var scratchAnimator: ValueAnimationController? = null

    /**
     * Holds the balance at the end of the last flight. It starts at 0, so the first flight starts
     * from 0.
     */
    var lastProgress = 0f


}
