/*
 * Builds a header bar by inflating the trz layout into itself and exposes setters that pass
 * images, colors, texts and click listeners on to views of the resulting binding. The binding is
 * assigned in init, so the setters can be used right after construction. getView returns the
 * header itself for callers that need a ViewGroup.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.android.xpictsouf.tbctssquare.R

import app.lib.common.core.databinding.TrzBinding

class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {

    /**
     * Holds the data-bound views of the inflated layout; every setter below goes through it.
     */
    lateinit var binding: TrzBinding

    init {
        // Passing this with attach set to true makes the layout's views children of the header
        // instead of a separate root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.trz,
            this,
            true
        )
    }

    // 设置背景视图的背景资源
    fun setImageBackground(resId: Int) {
        binding.background.setBackgroundResource(resId)
    }

    // 设置背景视图的背景颜色（颜色资源）
    fun setImageBackgroundColor(colorRes: Int) {
        // colorRes is resolved through the background view's resources before use, so a color
        // resource id is expected here, not a color value.
        binding.background.setBackgroundColor(binding.background.context.resources.getColor(colorRes))
    }

    // 设置标题、金额和副标题的文字颜色
    fun setTxColor(colorRes: Int) {
        binding.title.setTextColor(colorRes)
        binding.money.setTextColor(colorRes)
        binding.subtitle.setTextColor(colorRes)
    }

    // 设置go2Cornucopia按钮背景
    fun setGo2CornucopiaBackground(resId: Int) {
        binding.go2Cornucopia.setBackgroundResource(resId)
    }

    fun setIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setMoney(money: String) {
        binding.money.text = money
    }

    // 设置go2Cornucopia按钮文本
    fun setGo2CornucopiaText(text: String) {
        binding.go2Cornucopia.text = text
    }

    // 设置go2Cornucopia按钮点击监听
    fun setGo2CornucopiaClickListener(listener: OnClickListener?) {
        // Passing null clears the button's click handler.
        binding.go2Cornucopia.setOnClickListener(listener)
    }

    fun setWithdrawClickListener(listener: OnClickListener?) {
        binding.withdraw.setOnClickListener(listener)
    }

    fun getView(): ViewGroup = this
}
