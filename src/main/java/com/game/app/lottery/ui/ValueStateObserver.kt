package com.game.app.lottery.ui

import androidx.lifecycle.Observer
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import ui.animation.lifecycle.controllers.AnimatorEvent

/**
 * Shows the wallet balance in the wheel's top bar while it counts up to its new value.
 */
class ValueStateObserver<T>(private val fragment: LotteryFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as AnimatorEvent
        if (state.isProgress()) {
            state.progress?.let { fragment.binding.topBar.setWalletBalance(it.toFloat()) }
        }
    }
}
