/*
 * Builds the ad fragment for a flow step and reports that step's lifecycle to EventDispatcher.
 * Each report carries the param of the path taken from the request. One event is sent when the
 * fragment is created. Later events come from the fragment's status callback, one for each status
 * with ordinal 3, 4 or 6. configure pins the hosting view to the bottom edge with no margins and
 * asks for a placeholder.
 */
package app.ad.banner.view

import ads.settings.RemoteConfig
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.flow.ui.AdFragment
import app.debug.cache.EventDispatcher
import app.nav.core.callback.FlowCallback
import app.flow.handler.FlowHandler
import app.flow.handler.HandlerFactory
import app.view.fragment.ViewConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import media.model.ActionCallback
import support.strings.StringDecryptorUtil

class AdFlowProvider(private val pathSource: HandlerFactory.FlowRequest) : FlowHandler {

    companion object {
        init {
            // XOR-chained decode of an obfuscated string; the result is not used
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (3 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    override fun createFragment(route: RemoteConfig.RouteRule, config: FlowCallback): Fragment {
        // The request is converted again on every call, so each fragment reports the path current
        // at creation time.
        val flowPath = pathSource.toFlowPath()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (163 xor bs[0].toInt()).toByte()
        // Sent before the fragment exists, so it fires even if the ad never reaches any status.
        EventDispatcher.emit(String(bs, Charsets.UTF_8), flowPath.param)
        return AdFragment.create(StringDecryptorUtil.decrypt(byteArrayOf(), 162), object : ActionCallback<AdStatus> {
            override fun accept(status: AdStatus?) {
                // A null status gives a null ordinal, which falls to else and emits nothing.
                // Ordinals 3, 4 and 6 each send their own event with the same param. Every other
                // status is ignored.
                when (status?.ordinal) {
                    3 -> {
                        val closeBytes = byteArrayOf()
                        for (i in 18 downTo 1) {
                            closeBytes[i] = (closeBytes[i].toInt() xor closeBytes[i - 1].toInt()).toByte()
                        }
                        closeBytes[0] = (118 xor closeBytes[0].toInt()).toByte()
                        EventDispatcher.emit(String(closeBytes, Charsets.UTF_8), flowPath.param)
                    }
                    4 -> {
                        val nextBytes = byteArrayOf()
                        for (i in 19 downTo 1) {
                            nextBytes[i] = (nextBytes[i].toInt() xor nextBytes[i - 1].toInt()).toByte()
                        }
                        nextBytes[0] = (36 xor nextBytes[0].toInt()).toByte()
                        EventDispatcher.emit(String(nextBytes, Charsets.UTF_8), flowPath.param)
                    }
                    6 -> {
                        val deferBytes = byteArrayOf()
                        for (i in 19 downTo 1) {
                            deferBytes[i] = (deferBytes[i].toInt() xor deferBytes[i - 1].toInt()).toByte()
                        }
                        deferBytes[0] = (176 xor deferBytes[0].toInt()).toByte()
                        EventDispatcher.emit(String(deferBytes, Charsets.UTF_8), flowPath.param)
                    }

                    else -> {}
                }
            }
        })
    }

    override fun configure(config: ViewConfig) {
        // Gravity.BOTTOM with all margins at 0 places the view flush against the bottom edge.
        config.gravity = Gravity.BOTTOM
        config.setMargins(0, 0, 0, 0)
        config.needPlaceholder = true
    }
}
