/*
 * Runs a prize wheel screen: initData starts a config load into the activity-scoped
 * LotteryViewModel and wires LiveData observers, and the throttled start button spends one
 * remaining draw, picks a weighted result and writes it to lotteryResult. That observer turns the
 * result into a dial rotation through onPrizeClicked, while the same tap advances one of three
 * task counters and saves the settings. Reward dialogs go through the lazily created
 * RewardRequester, and balance changes from Earnings drive playSpinEffect, which animates ivCoin
 * and plays a sound. The animator helpers are created in initData, the shared MediaPlayer on first
 * use, and both are released in onDestroyView.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import app.base.log.Logger
import com.base.lib.core.net.api.ApiClient
import app.toast.ToastHelper
import ad.loader.AdLoader
import com.game.app.common.base.BaseFragment
import com.scratch.app.common.base.ErrorEvent
import app.scheduler.UpdateScheduler
import app.game.award.impl.Earnings
import app.reward.dialog.RewardDialogFragment
import app.reward.dialog.RewardRequester
import app.reward.dialog.RewardCardDialogFragment
import app.reward.dialog.GoldRewardDialog
import app.reward.dialog.GoldRewardFragment
import app.storage2.KvStore
import app.anim.fly.FlyAnim
import app.anim.fly.SourceController
import app.anim.fly.MediaPlayerHolder
import com.game.app.common.utils.anim.AnimHelper
import com.game.app.common.utils.anim.RotationAnimHelper
import com.game.app.common.utils.anim.ScaleAnimHelper
import com.game.app.common.utils.anim.TranslationAnimHelper
import com.game.app.common.utils.anim.ValueAnimHelper
import com.game.app.lottery.databinding.FragmentLotteryBinding
import com.game.app.lottery.ui.AdLoadCallback
import lottery.mvvm.animation.LotteryAnimListener
import com.game.app.lottery.ui.NormalRewardCallback
import com.game.app.lottery.ui.PrizeItemClickListener
import lottery.mvvm.animation.LotteryStateObserver
import lottery.mvvm.animation.LotteryFragmentHolder
import com.game.app.lottery.ui.ValueStateObserver
import com.game.app.lottery.ui.adapter.prize.PrizeAdapter
import com.game.app.lottery.ui.bean.LotteryInfo
import com.game.app.lottery.ui.viewmodel.LotteryDataConsumer
import com.game.app.lottery.ui.viewmodel.LotteryErrorConsumer
import com.game.app.lottery.ui.viewmodel.LotteryViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.debug.cache.WeightedPicker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * 转盘界面
 */
@Route(path = "/lottery/dial")
class LotteryFragment : BaseFragment<FragmentLotteryBinding, LotteryViewModel>() {

    /**
     * Animates ivCoin between balance values in playSpinEffect; it is null until initData builds
     * it and again after onDestroyView, so calls through ?. do nothing then.
     */
    var glowAnimator: AnimHelper? = null

    // 滚轮
    var rotationAnimator: AnimHelper? = null
    /**
     * Angle between 0 and 359 where the last spin stopped; onPrizeClicked uses it as the start of
     * the next rotation.
     */
    var currentRotation: Float = 0f
    /**
     * Balance value the coin animation last moved to, used as the start value of the next
     * playSpinEffect.
     */
    var displayAngle: Float = 0f
    var spinCount: Int = 0
    var prizeList: List<LotteryInfo.Task> = ArrayList()
    var prizeAdapter: PrizeAdapter? = null

    // 最近一次的转盘结果
    var lastResult: WeightedPicker.WeightedItem<IntRange>? = null

    /**
     * Created on the first reward request and kept for the fragment's lifetime; every reward
     * dialog in this screen is shown through it.
     */
    val dialHelper by lazy {
        RewardRequester(this@LotteryFragment)
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity asking for
     * LotteryViewModel get this same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }

    override fun obtainViewModel(): LotteryViewModel = viewModel

    /**
     * Builds a logger tagged with the class name on every access rather than caching one.
     */
    private val tracker
        get() = Logger.forTag(LotteryFragment::class.java.simpleName)

    companion object {

        // True only when settings have loaded and autoLottery is set; a null settings value counts
        // as off.
        fun isAutoLottery(fragment: LotteryFragment): Boolean {
            return fragment.viewModel.settingsLazy.value?.autoLottery == true
        }

        fun getTrackerOf(fragment: LotteryFragment) =
            fragment.tracker

        fun playSpinEffect(fragment: LotteryFragment) {
            // The old value is read before displayAngle is overwritten, so the animation runs from
            // the previous balance to the new one and the next call starts where this one ended.
            val startAngle = fragment.displayAngle
            val targetAngle = Earnings.getInstance().balance

            fragment.displayAngle = targetAngle
            fragment.glowAnimator?.start(fragment.binding.ivCoin, 1000L, startAngle, targetAngle)

            val context = fragment.requireContext()
            // The player lives in a shared holder and is created once; onDestroyView releases it
            // and clears the field so the next call builds a new one.
            if (MediaPlayerHolder.mediaPlayer == null) {
                MediaPlayerHolder.mediaPlayer =
                    MediaPlayer.create(context.applicationContext, R.raw.qxy)
            }

            val mediaPlayer = MediaPlayerHolder.mediaPlayer
            mediaPlayer?.start() // 开始播放音效
        }

        // Chooses the reward by wheel result: 60 and 25 show their dialogs with amount f, 15 opens
        // the step reward with count i (default 5); null or any other value shows nothing.
        fun handleSelection(fragment: LotteryFragment, integer: Int?, f: Float, i: Int = 5) {
            when (integer) {
                60 -> {
                    fragment.dialHelper.requestReward(
                        GoldRewardDialog.newInstance(f),
                        fragment.parentFragmentManager,
                        o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 42),
                        NormalRewardCallback(fragment)
                    )
                }
                25 -> {
                    fragment.dialHelper.requestReward(
                        RewardDialogFragment.newInstance(f),
                        fragment.parentFragmentManager,
                        oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 17),
                        NormalRewardCallback(fragment)
                    )
                }
                15 -> {
                    fragment.showStepReward(i, f)
                }
            }
        }

        // Each target angle is several full turns plus the stop angle, e.g. 1755 = 4 × 360 + 315,
        // 1620 = 4 × 360 + 180, 1710 = 4 × 360 + 270. currentRotation keeps that remainder, so the
        // next spin starts where the dial visibly stopped. Values other than 15, 25 and 60 leave
        // the dial and currentRotation untouched.
        fun onPrizeClicked(fragment: LotteryFragment, i: Int, view: View) {
            when (i) {
                15 -> {
                    getTrackerOf(fragment).d(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 111))
                    fragment.animateRotation(view, fragment.currentRotation, 1755f)
                    // 更新最终角度
                    fragment.currentRotation = 315f
                }
                25 -> {
                    getTrackerOf(fragment).d(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 49))
                    fragment.animateRotation(view, fragment.currentRotation, 1620f)
                    // 更新最终角度
                    fragment.currentRotation = 180f
                }
                60 -> {
                    getTrackerOf(fragment).d(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 1))
                    fragment.animateRotation(view, fragment.currentRotation, 1710f)
                    // 更新最终角度
                    fragment.currentRotation = 270f
                }
            }
        }

        // ivCoin is made visible first because the fly animation starts from it; the coins then
        // fly toward the top bar wallet and LotteryAnimListener receives the animation events.
        fun showAd(fragment: LotteryFragment) {
            if (!fragment.binding.ivCoin.isVisible)
                fragment.binding.ivCoin.visibility = View.VISIBLE

            FlyAnim.fly(
                fragment.binding.rootLayout,
                fragment.binding.ivCoin,
                fragment.binding.topBar.getUserWallet(),
                4,
                LotteryAnimListener(fragment)
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentLotteryBinding {
        return FragmentLotteryBinding.inflate(inflater, group, false)
    }

    override fun initData() {
        val viewModel = viewModel
        viewModel.logger().d(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 100))

        // Throws IllegalArgumentException if the view model has no repository, stopping setup
        // before any request starts.
        requireNotNull(viewModel.repository)
        // The disposable is held by the view model, and results or errors are handed to the
        // consumers on the main thread.
        viewModel.addDisposable(
            ApiClient.get().loadData(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 64))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LotteryDataConsumer(viewModel), LotteryErrorConsumer(viewModel))
        )

        AdLoader.showAd(
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 170),
            binding.layoutLottery.adContainer,
            this,
            callback = AdLoadCallback
        )

        // 按动画类型创建对应的动画辅助类
        val rotationType = AnimType.ROTATION
        // When a helper passes in its state LiveData, it is observed with the fragment as
        // lifecycle owner, so the observer is removed once the fragment is destroyed.
        val rotationBlock = object : (MutableLiveData<*>) -> Unit {
            override fun invoke(data: MutableLiveData<*>) {
                data.observe(this@LotteryFragment, LotteryStateObserver<Any?>(LotteryFragmentHolder(this@LotteryFragment)))
            }
        }
        // The helper class follows the enum constant's declaration position in AnimType; a
        // constant past the fourth throws NoWhenBranchMatchedException.
        rotationAnimator = when (rotationType.ordinal) {
            0 -> RotationAnimHelper(this, rotationBlock)
            1 -> TranslationAnimHelper(this, rotationBlock)
            2 -> ScaleAnimHelper(this, rotationBlock)
            3 -> ValueAnimHelper(this, rotationBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        val glowBlock = object : (MutableLiveData<*>) -> Unit {
            override fun invoke(data: MutableLiveData<*>) {
                data.observe(this@LotteryFragment, ValueStateObserver<Any?>(this@LotteryFragment))
            }
        }
        // Same selection as for the dial, but the helper's LiveData is observed with
        // ValueStateObserver instead.
        glowAnimator = when (valueType.ordinal) {
            0 -> RotationAnimHelper(this, glowBlock)
            1 -> TranslationAnimHelper(this, glowBlock)
            2 -> ScaleAnimHelper(this, glowBlock)
            3 -> ValueAnimHelper(this, glowBlock)
            else -> throw NoWhenBranchMatchedException()
        }

        // 设置事件监听
        binding.topBar.setOnClickListener(LotteryClickListener)

        // Each settings emission rebuilds the adapter from state.tasks and re-attaches it with a
        // fresh layout manager and item click listener, so any earlier adapter is discarded.
        viewModel.settingsLazy.observe(this, Observer<LotteryInfo> { state ->
            binding.layoutLottery.residueDegreeView.setAutoNum(state.remainNum)
            binding.layoutLottery.residueDegreeView.setAutoLottery(state.autoLottery)
            prizeList = state.tasks
            prizeAdapter = PrizeAdapter(prizeList)

            // With horizontal orientation the span count of 3 gives three rows that scroll
            // sideways.
            val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
            binding.layoutLottery.rvTasks.layoutManager = layoutManager
            binding.layoutLottery.rvTasks.adapter = prizeAdapter
            prizeAdapter?.setOnItemClickListener(PrizeItemClickListener(this))
        })

        viewModel.remainCount.observe(this, Observer<Int> {
            binding.layoutLottery.residueDegreeView.setAutoNum(it)
        })

        // Task objects are changed in place by the start handler, so the existing adapter is only
        // told to redraw; nothing is redrawn while prizeAdapter is still null.
        viewModel.taskList.observe(this, Observer<List<LotteryInfo.Task>> {
            prizeList = it
            prizeAdapter?.notifyDataSetChanged()
        })

        viewModel.lotteryResult.observe(this, Observer<WeightedPicker.WeightedItem<IntRange>> { result ->
            // 转盘结果
            getTrackerOf(this).d(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 243) + result.weight
            )
            // Kept as the most recent pick; its weight serves as the result key for
            // onPrizeClicked, matched against 15, 25 and 60, the numbers given to
            // weightedPicker.add.
            lastResult = result

            val angle = result.weight
            onPrizeClicked(this, angle, binding.layoutLottery.ivDial)
        })

        // 对开关进行监听
        binding.layoutLottery.residueDegreeView.setSwitchListener { _, isChecked ->
            viewModel.settingsLazy.value?.autoLottery = isChecked
            // The switch state is written into the current settings object first (skipped while
            // settings are null), then updateAutoLottery is called.
            viewModel.updateAutoLottery()
        }

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap spends only one draw.
        binding.layoutLottery.ivStart.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                // 是否已经开启
                if (!UpdateScheduler.enabled) {
                    // When UpdateScheduler is not enabled, a tap only shows a toast and no draw is
                    // spent.
                    ToastHelper.show(requireContext(), getString(R.string.yas))
                } else {
                    if (binding.layoutLottery.viewGuide.isVisible)
                        binding.layoutLottery.viewGuide.visibility = View.GONE

                    val model = this.viewModel
                    // A missing count is treated as 30, so a tap before data arrives yields time
                    // 29. time below zero means no draws were left: with remain 0, time is -1,
                    // which is stored under the key and an ErrorEvent is posted instead of
                    // spinning.
                    val remain = model.remainCount.value ?: 30
                    val time = remain - 1

                    if (time < 0) {
                        KvStore.getInstance().store.encode(
                            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 120),
                            time
                        )
                        model.events.value =
                            ErrorEvent(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 107))
                    } else {
                        getTrackerOf(this@LotteryFragment).d(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 2))

                        // 减去一次次数
                        model.remainCount.value = time

                        val picker = model.lotteryResult

                        requireNotNull(model.repository)

                        // Three prize ranges weighted 60, 15 and 25; these weights are also the
                        // values onPrizeClicked and handleSelection switch on.
                        val weightedPicker = WeightedPicker<IntRange>()
                        weightedPicker.add(WeightedPicker.WeightedItem(IntRange(20, 50)), 60)
                        weightedPicker.add(WeightedPicker.WeightedItem(IntRange(60, 70)), 15)
                        weightedPicker.add(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)

                        // Setting the value on the main thread notifies active observers at once,
                        // so the dial starts spinning before the task progress below is updated.
                        picker.value = weightedPicker.pick()

                        val config = model.settingsLazy.value
                        if (config != null) {
                            config.remainNum = time
                            // used counts draws taken so far: with totalNum 30 and time 29, used
                            // is 1.
                            val used = config.totalNum - time

                            val builder = StringBuilder()
                            oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.o000Oo0O(byteArrayOf(), 169, builder, used)
                            model.logger().d(
                                builder.append(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 78)).toString()
                            )

                            // 按已抽次数更新任务进度
                            if (used < 6) {
                                // Draws 1 to 5 (and any used value below 1) advance the first
                                // task, which is marked finished only when progress reaches
                                // exactly 5.
                                val task = config.tasks[0]
                                if (++task.progress == 5) {
                                    task.finished = true
                                }
                                model.taskList.value = config.tasks
                            } else if (used < 16) {
                                // Draws 6 to 15 advance the second task, marked finished when
                                // progress hits exactly 10.
                                val task = config.tasks[1]
                                if (++task.progress == 10) {
                                    task.finished = true
                                }
                                model.taskList.value = config.tasks
                            } else if (used < 31) {
                                // Draws 16 to 30 advance the third task, with progress capped at
                                // 30 and marked finished at exactly 15; from draw 31 on no task
                                // changes.
                                val task = config.tasks[2]
                                if (config.tasks[2].progress < 30) {
                                    config.tasks[2].progress++
                                }
                                if (task.progress == 15) {
                                    task.finished = true
                                }
                                model.taskList.value = config.tasks
                            }
                        }

                        // Saves whatever settings object is current, which is null if no config
                        // has loaded.
                        model.saveInfo(model.settingsLazy.value)
                    }
                }
            })

        // Every balance update, whatever its value, replays the coin animation and sound.
        Earnings.getInstance().stateHolder.observe(this, Observer<Float> {
            playSpinEffect(this)
        })
    }

    override fun initLayout() {
        getTrackerOf(this).d(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 193))
        // Gives the data binding layout the same activity-scoped view model.
        binding.setVm(viewModel)
    }

    /**
     * Shows the step reward dialog for count; the integer its callback receives decides what
     * happens next.
     */
    fun showStepReward(count: Int, reward: Float) {
        dialHelper.requestReward(
            GoldRewardFragment.newInstance(count),
            parentFragmentManager,
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 84),
            object : (Int) -> Unit {
                override fun invoke(result: Int) {
                    // -1 leads to a second dialog with the reward amount; any other result
                    // continues play: in auto mode a tap on start is simulated, which still passes
                    // through the one-second throttle and the draw checks, then the coin effect
                    // replays.
                    if (result == -1) {
                        dialHelper.requestReward(
                            RewardCardDialogFragment.newInstance(reward),
                            parentFragmentManager,
                            o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 194),
                            NormalRewardCallback(this@LotteryFragment)
                        )
                    } else {
                        if (isAutoLottery(this@LotteryFragment))
                            binding.layoutLottery.ivStart.performClick()

                        playSpinEffect(this@LotteryFragment)
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is gone, calls through ?. on these helpers become no-ops.
        rotationAnimator = null
        glowAnimator = null

        // Released here because the player is shared through MediaPlayerHolder; clearing the field
        // makes playSpinEffect create a new one.
        MediaPlayerHolder.mediaPlayer?.release()
        MediaPlayerHolder.mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Passes Model.LOTTERY to SourceController on every resume, not only the first.
        SourceController.setModel(Model.LOTTERY)
    }

    /**
     * 播放转盘旋转动画
     */
    fun animateRotation(view: View, vararg targetAngle: Float) {
        val duration = 2000L
        // The varargs become the animation values, here the start and end angle from
        // onPrizeClicked, played over two seconds; nothing runs while rotationAnimator is null.
        rotationAnimator?.start(view, duration, *targetAngle)
    }
}
