/*
 * Shows a cash amount as a progress bar through a data-bound layout that reads the observable
 * fields here. The constructor inflates the layout into this view, makes the view the binding's
 * owner and reads a mode from the styled attributes. Setting mMoney stores the whole amount in
 * mProgress at once and runs a one-second decelerating count from zero for the update listener.
 * Setting mMax builds the remaining-amount label and the bar limit. The mMax setter reads mMoney,
 * so set the amount first or the label will not match it.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import com.android.xpictsouf.tbctssquare.R

import androidx.databinding.DataBindingUtil
import o000Oo0O.oO0OooOO.o0o000oO

import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o
import app.module.common.ui.Styleables
import app.module.common.ui.databinding.ZdmBinding
import app.ui.widget.ProgressUpdateListener
import app.game.award.impl.Earnings

/**
 * description: 进度框
 */
class CashProgressLayout : RelativeLayout {
    var mMoney: Float = 0f //提现金额
        set(value) {
            field = value
            // Fractions are dropped, so 12.7 gives a progress of 12 and an animation from 0 to 12.
            mProgress.set(value.toInt())
            val end = field.toInt()
            // Ending the previous animation first keeps two counts from running at once.
            animator?.end()
            // Zero or negative amounts start no new animation, and animator keeps pointing at the
            // ended one.
            if (end > 0) {
                val start = 0
                val va = ValueAnimator.ofInt(start, end)
                va.duration = 1000
                va.interpolator = DecelerateInterpolator()
                va.repeatCount = 0
                va.addUpdateListener(ProgressUpdateListener(this))
                va.start()
                animator = va
            }
        }
    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)
    // The setter only refreshes the label and the progress limit; the stored value stays as it is.
    var mMax: Int = 100
        set(value) {
            // Example: with mMoney 30 and a value of 100, the label is built from the formatted
            // 70.
            val amount = Earnings.ensureSettings().formatAmount(value - mMoney)
            val builder = StringBuilder()
            oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.oOOOoOo0(byteArrayOf(), 58, builder, amount)
            sMAX.set(builder.append(o0o000oO.oOOOO00O(byteArrayOf(), 254)).toString())
            // The bar limit sits 30 below the given value, so 100 gives 70.
            mMaxProgress.set(value - 30)
        }

    var mMode = ObservableField<Int>(0)

    var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val inflated: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.zdm, this, true)
        binding = inflated as ZdmBinding
        binding.bindOwner(this)
        var arr: TypedArray? = null
        try {
            arr = context.obtainStyledAttributes(attrs, Styleables.CashProgressLayout)
            mMode.set(arr.getInt(0, 0))
        } catch (e: Exception) {
            // Failures are only printed, and the mode then stays 0.
            e.printStackTrace()
        } finally {
            arr?.recycle()
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }

    lateinit var binding: ZdmBinding

    companion object {
        init {
            o00o0o.o00o0o(byteArrayOf(), 0)
        }
    }
}
