/*
 * Broadcasts a fixed local intent action through the app-wide LocalBroadcastManager whenever a
 * view using this singleton listener is clicked.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.base.core.di.holder.ComponentHolder

/**
 * 点击事件
 */
object LotteryClickListener : View.OnClickListener {

	override fun onClick(v: View?) {
		LocalBroadcastManager.getInstance(ComponentHolder.baseAppComponent.context())
			.sendBroadcast(Intent(o000Oo0O.oO0OooOO.o0o000oO.oOOOO00O(byteArrayOf(), 238)))
	}
}
