/*
 * Ties a native ad to the lifecycle of the activity that hosts it. bindLifecycle finds the
 * Activity behind the context and adds this object as a lifecycle observer, but only when that
 * activity is a FragmentActivity. Once bound, onDestroy runs on ON_DESTROY. It then uses the
 * inherited loading flag, adView and loader to tear the ad down.
 */
package com.vellafen.apiimpl.ad.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.vellafen.api.biz.ad.entity.NativeAd
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.action.AdTagProvider
import app.fragments.DefaultLogger
import ad.sdk.api.biz.logging.log
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

class NativeAdImpl(val context: Context) :
    NativeAd(context), LifecycleObserver {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 41)
        }
    }

    // Observes the hosting activity's lifecycle so the ad is torn down on destroy
    fun bindLifecycle() {
        // Only one ContextWrapper level is unwrapped. A context wrapped more deeply yields null,
        // and no observer is added.
        val activity = when (context) {
            is Activity -> context
            is ContextWrapper -> {
                val base = context.baseContext
                if (base is Activity) base else null
            }

            else -> null
        }

        // A plain Activity that is not a FragmentActivity gives no LifecycleOwner here, so binding
        // does nothing and ON_DESTROY is never delivered.
        val lifecycleOwner: LifecycleOwner? = if (activity is FragmentActivity) activity else null
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AdTagProvider.info(
            StringDecoder.decode(byteArrayOf(), 224),
            ArrayStringDecoder.decode(byteArrayOf(), 161)
        )
        // compareAndSet runs the teardown only while loading is false and sets it to true in the
        // same step, so a repeated ON_DESTROY skips this block.
        if (loading.compareAndSet(false, true)) {
            val status = AdStatus.ERROR
            val builder = StringBuilder()
                .append(ArrayStringDecoder.decode(byteArrayOf(), 83)).append(status)
            DefaultLogger.instance.info(
                StringDecoder.decode(byteArrayOf(), 114),
                ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 61, builder, "")
            )

            bindLifecycle()
            // A null adView is skipped by the safe call.
            adView?.visibility = View.GONE
            if (loader != null) {
                throw UninitializedPropertyAccessException(StringDecoder.decode(byteArrayOf(), 103))
            }
        }
    }
}
