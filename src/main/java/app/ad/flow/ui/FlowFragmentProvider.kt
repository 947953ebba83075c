/*
 * Supplies the fragment and view settings for one flow request. createFragment derives a flow path
 * from the request, dispatches two events and logs a line carrying that path. It then resolves a
 * fragment through ARouter, passing the path and the request's enabled flag as extras. configure
 * centres the view with the default margin on all sides and marks it visible, and createFragment
 * does not read its rule or callback arguments.
 */
package app.ad.flow.ui

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher
import ads.settings.RemoteConfig
import app.nav.core.callback.FlowCallback
import app.ad.flow.host.HostExtras
import app.view.fragment.ViewConfig
import app.flow.handler.FlowHandler
import app.flow.handler.FlowRequest
import app.lock.forceshow.util.SupportComponentProvider
import app.base.crypto.ByteXor
import app.base.library.core.common.util.ScreenMetrics
import core.base.ui.bytes.xor.chain.ByteDecoder
import lib.crypto.StringCipher
import com.alibaba.android.arouter.launcher.ARouter
import support.strings.StringDecryptorUtil

internal class FlowFragmentProvider(
    private val config: FlowRequest
) : FlowHandler {

    override fun createFragment(
        rule: RemoteConfig.RouteRule,
        request: FlowCallback,
    ): Fragment {
        // This path is computed once and reused for both events, the log line and the route extra.
        val flowPath = config.toFlowPath()
        val eventBytes = byteArrayOf()
        // The bytes are transformed in place before they are turned into the event name.
        ByteXor.xorInPlace(eventBytes, 49)
        val charset = Charsets.UTF_8
        EventDispatcher.dispatchEvent(String(eventBytes, charset), flowPath.param)
        val component = SupportComponentProvider.createComponent()
        val prefixBytes = byteArrayOf()
        ByteXor.xorInPlace(prefixBytes, 128)
        // The log line ends with the flow key followed by a closing bracket.
        component.info(String(prefixBytes, charset) + StringCipher.decode(byteArrayOf(), 16) + flowPath.getFlowKey() + "]")
        val paramBytes = byteArrayOf()
        EventDispatcher.dispatchEvent(ByteDecoder.decodeInPlace(paramBytes, 250, paramBytes, charset), flowPath.param)
        // This is handed to the routed fragment as a boolean extra alongside the flow path.
        val enabled = config.enabled
        val fragment: Any? = ARouter.getInstance().build(StringDecryptorUtil.decrypt(byteArrayOf(), 125))
            .withSerializable(HostExtras.EXTRA_FLOW_PATH, flowPath)
            .withBoolean(StringDecryptorUtil.decrypt(byteArrayOf(), 78), enabled)
            .navigation()
        // navigation returns Any?, so a missing route or a target that is not a Fragment ends in a
        // NullPointerException instead of a null return.
        return (fragment as? Fragment) ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 217))
    }

    override fun configure(flags: ViewConfig) {
        // The view is centred, with the same ScreenMetrics default margin on all four sides.
        flags.gravity = Gravity.CENTER
        flags.setMargins(
            ScreenMetrics.defaultMargin(),
            ScreenMetrics.defaultMargin(),
            ScreenMetrics.defaultMargin(),
            ScreenMetrics.defaultMargin()
        )
        flags.visible = true
    }
}
