/*
 * Hosts a lottery board made of a prize grid, a tap button, an auto-play switch and a result view
 * animated to show the outcome. Callers fill the grid with setStageItemData and register an
 * IndexCallback and a LotteryTypeListener. Each tap, throttled, goes to LotteryTapHandler.
 * playWinAnimation then moves the result view and reports the chosen LotteryType to the listener
 * when the move starts and ends. On detach both listeners are cleared, so they must be set again
 * after the view is reattached.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.ui.lottery.databinding.LotteryBinding
import app.sync.config.SyncConfig
import lottery.mvvm.animation.ui.IndexCallback
import lottery.mvvm.animation.ui.LotteryTypeListener
import lottery.mvvm.animation.ui.adapter.LotteryPrizeAdapter
import lottery.mvvm.animation.ui.listener.LotteryItemClickListener
import lottery.mvvm.animation.ui.listener.LotteryTapHandler
import app.debug.cache.WeightedPicker
import com.android.xpictsouf.tbctssquare.R
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import support.text.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * DEFAULT_VALUE is passed as defStyleAttr, so no default style attribute is applied.
 */
class LotteryView constructor(context: Context) : ConstraintLayout(context, null, DEFAULT_VALUE
) {

    var animListener: LotteryTypeListener? = null
    val binding: LotteryBinding =
            LotteryBinding.inflate(LayoutInflater.from(context), this, true)
    var lotteryNum = 0
    private var stageAdapter: LotteryPrizeAdapter? = null

    var itemClickListener:IndexCallback ?=null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var stageItems : List<SyncConfig.Segment> = ArrayList()
    fun setStageItemData(mStageItem : List<SyncConfig.Segment>) {
        stageItems = mStageItem
        // Each call builds a new adapter over the given list and replaces the old one, along with
        // its layout manager and click listener.
        stageAdapter = LotteryPrizeAdapter(mStageItem)
        // With HORIZONTAL orientation the span count of 3 means three rows, and the grid scrolls
        // sideways.
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = stageAdapter
        stageAdapter?.setOnItemChildClickListener(LotteryItemClickListener(this))
    }

    /*奖励及概率配置*/
    val weightedRandom = WeightedPicker<IntRange>().apply {
        add(WeightedPicker.WeightedItem(IntRange(20,50)), LotteryType.GOLD.weight);  // 金币
        add(WeightedPicker.WeightedItem(IntRange(60,70)), LotteryType.RED_PACKET.weight);   // 红包
        add(
                WeightedPicker.WeightedItem(
                        IntRange(150,200)
                ), LotteryType.GIFT_BAG.weight
        );      // 礼包
    }

    fun playWinAnimation(lotteryType:LotteryType,vararg values:Float){
        binding.resultView.clearAnimation()

        // When values holds a single value, the animation runs from the property's current value
        // to it. With several values it passes through each in order over 1000 ms.
        val animation =  ObjectAnimator.ofFloat(binding.resultView, StringDecoder.decode(byteArrayOf(), 25),
                *values).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
        }

        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animListener?.onTypeChanged(lotteryType)
            }

            // Android also calls this after a cancel, so the reveal and onTypeSelected still
            // happen when the animation is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                binding.revealView.visibility = View.VISIBLE
                animListener?.onTypeSelected(lotteryType)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animation.start()
    }


    override fun onDetachedFromWindow() {
        // Dropping both listeners stops late animation or tap callbacks from reaching them after
        // detach.
        animListener = null
        itemClickListener = null
        super.onDetachedFromWindow()

    }

    fun setSwitchBtnOnClickListener(autoSwitchListener:CompoundButton.OnCheckedChangeListener){
        binding.autoSwitch.setSwitchListener(autoSwitchListener)
    }

    fun setAutoLotterySwitch(autoValue:Boolean){
        binding.autoSwitch.setAutoLottery(autoValue)
    }

    final var animOffset = 0f

    fun setItemAdapterOnClickListener(itemClickListener: IndexCallback) {
        this.itemClickListener = itemClickListener

    }
    fun setLotteryAnimListener(animListener: LotteryTypeListener){
        this.animListener = animListener
    }

    /**
     * The JvmName is needed because the property setter of lotteryNum already has the JVM
     * signature setLotteryNum(int); Java callers use updateLotteryNum.
     */
    @JvmName("updateLotteryNum") fun setLotteryNum(num:Int){
        lotteryNum = num
        binding.autoSwitch.setAutoNum(lotteryNum)
    }

    init {
        // The init block runs after all the properties above it, so binding is ready here.
        // throttleFirst lets only the first tap in each one-second window reach LotteryTapHandler.
        binding.tapButton.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeBy(onNext = LotteryTapHandler(this))

    }
}
