/*
 * Full-screen activity that shows a single ad, with its parameters handed over through companion
 * statics rather than intent extras. startActivity stores the params and an optional result
 * callback, then launches the screen. initView reads them back: it logs and finishes when no ad id
 * is present, and otherwise asks AdLoader to render into the layout's ad container. onDestroy
 * reports an ERROR status to the pending callback when both statics are still set, then clears
 * them both. A resume after the first one closes the screen.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.ad.action.AdActivityAction
import app.ad.action.AdInfoAction
import app.ad.action.AdLoader
import ad.container.ViewGroupContainer
import ad.model.AdStatusResult
import app.ad.slot.AdSlot
import media.model.ActionCallback
import app.databinding.ActivityAdBinding
import app.activity.tracker.storage.LogChannel
import app.base.ApiViewModel
import app.base.DefaultApiViewModel
import app.base.binding.BaseVmDbActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import o000Oo0O.oO0OooOO.o0o000oO

class AdActivity : BaseVmDbActivity<ApiViewModel, ActivityAdBinding>() {
    companion object {

        /**
         * Only one slot exists, so calling startActivity again before the screen reads it replaces
         * the earlier params.
         */
        private var pendingParams: AdParams? = null
        @JvmField
        var pendingCallback: ActionCallback<AdStatusResult<AdSlot>>? = null

        /**
         * 跳转方法
         * @param params AdParams
         */
        fun startActivity(
            context: Context,
            params: AdParams,
            callback: ActionCallback<AdStatusResult<AdSlot>>?
        ) {
            pendingParams = params
            // A null callback leaves any earlier pending callback in place instead of clearing it.
            if(callback != null){
                pendingCallback = callback
            }
            val intent = Intent(context, AdActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as an application context.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     *
     * @property adId String
     * @property active Boolean
     * @property muted Boolean
     * @property title String? 标题
     */
    class AdParams(val adId: String) {
        var muted = false
        var active = true
        var url: String? = null
        var title: String? = null
        /**
         * Equality and hashing use only adId, so AdParams("a") with muted true equals
         * AdParams("a") with muted false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdParams) return false
            if (adId != other.adId) return false
            return true
        }

        override fun hashCode(): Int {
            return adId.hashCode()
        }

        override fun toString(): String {
            return oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 20) + adId + ')'
        }
    }

    private var resumed = false
    override fun getLayoutId(): Int {
        return com.android.xpictsouf.tbctssquare.R.layout.al3
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun initObserver() {

    }

    override fun initData() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Cutout mode only exists from API 28, so older devices just keep the fullscreen flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes =
                window.attributes.apply { layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
        }
        actionBar?.hide()
        supportActionBar?.hide()

        // 如果判别为不活跃，那么不需要显示标题
        if(pendingParams?.active == false){
            binding.layoutTitle.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val params = pendingParams
        val adId = params?.adId
        // For example, AdParams("") fails the isEmpty check and closes the screen without
        // requesting an ad.
        if (params == null || adId == null || adId.isEmpty()) {
            val message = StringBuilder()
                .append(o0o000oO.oOOOO00O(byteArrayOf(), 58)).append(params)
                .append(oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 193)).append(adId)
            LogChannel.info(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 44),
                oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.oOO0Oo00(byteArrayOf(), 152, message),
            )
            finish()
            return
        }
        AdLoader.getInstance().requestAd(
            adId,
            container = ViewGroupContainer(binding.layoutAdContainer),
            this,
            AdInfoAction(params),
            AdActivityAction(this, params)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both statics are still set here only if nothing else cleared them before destruction.
        // The muted flag picks which message goes with the ERROR status.
        if(pendingParams != null && pendingCallback != null){
            val message = if(pendingParams!!.muted){
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 245)
            }else{
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 72)
            }
            pendingCallback?.accept(AdStatusResult(AdSlot(pendingParams!!.adId), AdStatus.ERROR, message) )
        }
        // Clearing these means a later AdActivity instance cannot report to, or reuse, this
        // request's params and callback.
        pendingParams = null
        pendingCallback = null
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reruns the ad request using whatever params are currently stored, including params just
        // replaced by another startActivity call.
        initView(null)
    }
    override fun onResume() {
        super.onResume()
        // The first onResume only sets the flag. Any later resume, for example after returning
        // from the background, finishes the activity.
        if(resumed){
            // 背后运行到前台，停止当前界面运行
            finish()
        }
        resumed = true
    }
}
