/*
 * Reports fixed, decoded event names to EventDispatcher for app open, page exit, ad show, ad click
 * and reward claim. Each method takes no arguments and makes one report call.
 */
package app.storage2

import android.content.Context
import com.common.base.core.di.holder.ComponentHolder
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

/**
 * 事件追踪器
 * 用于追踪用户行为事件
 */
object EventTracker {
    
    // 上下文
    private val context: Context
        get() = ComponentHolder.baseAppComponent.context()


    /**
     * 追踪应用启动
     */
    fun trackAppOpen() {
        // The name is decoded on every call rather than cached, and methods alternate between two
        // decoders, each given its own number.
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 113))
    }
    
    /**
     * 追踪页面退出
     */
    fun trackPageExit() {
        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 46))
    }

    
    /**
     * 追踪广告展示
     */
    fun trackAdShow() {
        EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 97))
    }
    
    /**
     * 追踪广告点击
     */
    fun trackAdClick() {
        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 137))
    }
    
    /**
     * 追踪奖励领取
     */
    fun trackRewardClaim() {
        EventDispatcher.report(ArrayStringDecoder.decode(byteArrayOf(), 31))
    }
}
