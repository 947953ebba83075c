/*
 * Builds a banner ad fragment and connects its ad status callbacks to event reporting.
 * createFragment turns the request config into a FlowPath, creates an AdBannerFragment with an
 * empty argument Bundle, and attaches two ActionCallback<AdStatus> handlers along with title and
 * subtitle text. A new AdStatusPathConsumer is made for each fragment and sends events tagged with
 * the path's param for selected status ordinals. The shared AdStatusLogConsumer object reports
 * events by name alone, with no path data. Separately, configure sets centered gravity, equal
 * margins and visibility on the view config it is given.
 */
package app.ad.banner.flow

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.flow.handler.FragmentFactory
import app.flow.handler.FlowRequest
import app.common.text.EncodedStrings
import app.base.library.core.common.util.ScreenMetrics
import app.debug.cache.EventDispatcher
import ads.settings.RemoteConfig
import app.nav.core.callback.FlowCallback
import common.text.codec.core.impl.ByteStringDecoder
import app.view.fragment.ViewConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import media.model.ActionCallback

/**
 * Banner广告Fragment工厂
 *
 * 用于创建Banner广告Fragment实例
 */
class FlowFragmentFactory(
    @JvmField val config: FlowRequest
) : FragmentFactory {

    companion object {
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 218).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * 创建Fragment实例
     *
     * @param routeRule 路由规则配置
     * @param navArgs 导航参数对象
     * @return 创建的Fragment实例
     */
    override fun createFragment(
        routeRule: RemoteConfig.RouteRule,
        navArgs: FlowCallback
    ): Fragment {
        val subtitleBytes = byteArrayOf()
        for (i in 9 downTo 1) {
            subtitleBytes[i] = (subtitleBytes[i].toInt() xor subtitleBytes[i - 1].toInt()).toByte()
        }
        subtitleBytes[0] = (subtitleBytes[0].toInt() xor 193).toByte()
        val subtitle = String(subtitleBytes, Charsets.UTF_8)

        // 获取路径配置
        val flowPath = config.toFlowPath()

        val titleBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            titleBytes[i] = (titleBytes[i].toInt() xor titleBytes[i - 1].toInt()).toByte()
        }
        titleBytes[0] = (titleBytes[0].toInt() xor 88).toByte()
        val title = String(titleBytes, Charsets.UTF_8)

        // The handlers and texts are plain property assignments inside apply, so they are all in
        // place before the fragment is returned to the caller.
        val fragment = AdBannerFragment().apply {
            arguments = Bundle()

            // 创建状态路径消费者
            val pathConsumer =
                AdStatusPathConsumer<Any?>(flowPath)

            // 设置状态回调与文本
            this.statusHandler = pathConsumer
            // AdStatusLogConsumer is a singleton object, so every fragment built here shares the
            // same instance. It has no fields, so sharing it carries no data from one fragment to
            // another.
            this.resultHandler = AdStatusLogConsumer
            this.titleText = title
            this.subtitleText = subtitle
        }

        return fragment
    }

    /**
     * 配置Fragment的View属性
     *
     * @param viewConfig Fragment的View配置对象
     */
    override fun configure(viewConfig: ViewConfig) {
        // apply changes viewConfig in place, and its return value is discarded. All four margins
        // use the same argument-less ScreenMetrics.dpToPx() result.
        viewConfig.apply {
            // 设置Fragment居中显示
            gravity = Gravity.CENTER

            // 设置默认边距
            setMargins(ScreenMetrics.dpToPx(), ScreenMetrics.dpToPx(), ScreenMetrics.dpToPx(), ScreenMetrics.dpToPx())

            // 设置Fragment可见
            visible = true
        }
    }

    /**
     * Banner广告状态路径消费者
     *
     * @property path 基础路径信息
     */
    class AdStatusPathConsumer<T>(val path: FlowPath) :
        ActionCallback<AdStatus> {

        /**
         * 消费状态值
         *
         * @param t 状态值
         */
        override fun accept(t: AdStatus?) {
            // Because the cast is to a nullable type, a null status does not throw. It ends the
            // call early, and no event is dispatched.
            val status = t as AdStatus? ?: return

            // 按广告状态序号上报对应事件
            when (status.ordinal) {
                // The branches match on AdStatus enum ordinals, so reordering the AdStatus
                // constants changes which events fire. Ordinals 0, 1, 2, 5 and any above 6 fall
                // through to the empty else branch and do nothing.
                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 11 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 212).toByte()
                    EventDispatcher.dispatchEvent(
                        String(bytes, Charsets.UTF_8),
                        path.param
                    )
                }

                // Ordinal 4 dispatches three events in sequence, each with the same path.param.
                // Their names come from EncodedStrings.eventKey(), then
                // EncodedStrings.decodeInPlace with 49, then ByteStringDecoder.decode with 250.
                4 -> {
                    EventDispatcher.dispatchEvent(
                        EncodedStrings.eventKey(),
                        path.param
                    )

                    val bytes = byteArrayOf()
                    EncodedStrings.decodeInPlace(bytes, 49)
                    val charset = Charsets.UTF_8
                    EventDispatcher.dispatchEvent(
                        String(bytes, charset),
                        path.param
                    )

                    val keyBytes = byteArrayOf()
                    EventDispatcher.dispatchEvent(
                        ByteStringDecoder.decode(keyBytes, 250, keyBytes, charset),
                        path.param
                    )
                }

                // Ordinal 6 dispatches one event with path.param. Only this consumer reacts to 6;
                // AdStatusLogConsumer ignores it.
                6 -> {
                    val bytes = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 8).toByte()
                    EventDispatcher.dispatchEvent(
                        String(bytes, Charsets.UTF_8),
                        path.param
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Banner广告状态事件消费者
     *
     * 用于处理Banner广告的状态变化并上报相应的事件
     */
    object AdStatusLogConsumer : ActionCallback<AdStatus> {

        /**
         * 消费状态值并上报相应事件
         *
         * @param t 状态值
         */
        override fun accept(t: AdStatus?) {
            // This uses the same nullable-cast guard as the path consumer, so null input returns
            // without reporting anything.
            val status = t as AdStatus? ?: return

            // Only ordinals 3 and 4 are handled here. Each reports a single event name through
            // EventDispatcher.instance.report with no path parameter, because this object holds no
            // FlowPath.
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 14 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 186).toByte()
                    EventDispatcher.instance.report(
                        String(bytes, Charsets.UTF_8)
                    )
                }

                4 -> {
                    val bytes = byteArrayOf()
                    for (i in 15 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 50).toByte()
                    EventDispatcher.instance.report(
                        String(bytes, Charsets.UTF_8)
                    )
                }

                else -> {}
            }
        }
    }
}
