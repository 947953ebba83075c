/*
 * Shows a title and a gold amount in one color taken from the styled attributes, and animates the
 * amount when earnings are added. setGoldNum looks for a LifecycleOwner stored under a view tag,
 * first on this view and then on its nearest tagged ancestor. It animates the gold text from the
 * current balance up by the new amount and then records that amount as earnings. The balance is
 * read before the earnings are recorded, so the animation starts from the old value.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.android.xpictsouf.tbctssquare.R

import androidx.lifecycle.LifecycleOwner

import app.logging.Logger
import app.module.common.ui.Styleables
import app.game.award.impl.Earnings
import app.module.common.ui.widgets.GoldTextUpdater
import app.module.common.ui.anim.controller.DecelerateValueAnimatorController
import ui.animation.lifecycle.controllers.LifecycleAnimationController
import extensions.view.widget.text.updateTextColor

/**
 * description: 我的界面金币栏
 */
class MySelfGoldView : ConstraintLayout {

    lateinit var myselfTitle: AppCompatTextView
    lateinit var myselfGold: AppCompatTextView

    var color: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val view = View.inflate(context, R.layout.vfq, this)
        myselfTitle = view.findViewById(R.id.ij8)!!
        myselfGold = view.findViewById(R.id.d2q)!!

        var arr: TypedArray? = null
        arr = context.obtainStyledAttributes(attrs, Styleables.MySelfGoldView)
        // A missing attribute gives 0, which as an ARGB color is fully transparent.
        color = arr.getColor(0, 0)
        arr.recycle()
        myselfTitle.updateTextColor(color)
        myselfGold.updateTextColor(color)
    }

    private val log: Logger
        get() = Logger.getLogger(this@MySelfGoldView.javaClass.simpleName)

    /**
     * 设置金额并播放动画
     */
    fun setGoldNum(goldBalance: Float) {
        //获取金币的 binding对象
        var binding: LifecycleOwner? = getTag(R.id.nte) as LifecycleOwner?
        //通过tag 一级级向上查找
        if (binding == null) {
            var tempView: ViewParent? = parent
            // The walk stops at the first tagged ancestor, or when a parent is no longer a View,
            // such as the root's parent.
            while (binding == null && tempView is View) {
                binding = tempView.getTag(R.id.nte) as LifecycleOwner?
                tempView = tempView.parent
            }
        }

        //播放动画
        binding?.let {
            // If no owner is found, nothing animates, but the amount is still added to earnings
            // below.
            val controller: LifecycleAnimationController = DecelerateValueAnimatorController(
                it,
                GoldTextUpdater(it, this, goldBalance)
            )
            // Example: a balance of 200 and a goldBalance of 50 animate the text from 200 to 250
            // over one second.
            val balance = Earnings.ensureSettings().balance
            controller.animate(
                myselfGold,
                1000L,
                balance,
                balance + goldBalance
            )
        }
        //每次更新都记录次收益金额
        Earnings.ensureSettings().addEarnings(goldBalance)
    }
}
