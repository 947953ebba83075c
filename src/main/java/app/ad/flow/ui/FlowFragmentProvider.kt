package app.ad.flow.ui

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher as FlowTracker
import ads.settings.RemoteConfig as Scene
import app.nav.core.callback.FlowCallback as SceneRequest
import app.ad.flow.host.HostExtras
import app.view.fragment.ViewConfig as HostWindowConfig
import app.flow.handler.FlowHandler as FlowFragmentSource
import app.flow.handler.FlowRequest as RuleConfig
import app.lock.forceshow.util.SupportComponentProvider
import app.base.crypto.ByteXor
import app.base.library.core.common.util.ScreenMetrics as ScreenUtils
import core.base.ui.bytes.xor.chain.ByteDecoder
import lib.crypto.StringCipher
import com.alibaba.android.arouter.launcher.ARouter as Router
import support.strings.StringDecryptorUtil

internal class FlowFragmentProvider(
    private val config: RuleConfig
) : FlowFragmentSource {

    override fun createFragment(
        rule: Scene.RouteRule,
        request: SceneRequest,
    ): Fragment {
        val flowPath = config.toFlowPath()
        val eventBytes = byteArrayOf()
        ByteXor.xorInPlace(eventBytes, 49)
        val charset = Charsets.UTF_8
        FlowTracker.dispatchEvent(String(eventBytes, charset), flowPath.param)
        val component = SupportComponentProvider.createComponent()
        val prefixBytes = byteArrayOf()
        ByteXor.xorInPlace(prefixBytes, 128)
        component.info(String(prefixBytes, charset) + StringCipher.decode(byteArrayOf(), 16) + flowPath.getFlowKey() + "]")
        val paramBytes = byteArrayOf()
        FlowTracker.dispatchEvent(ByteDecoder.decodeInPlace(paramBytes, 250, paramBytes, charset), flowPath.param)
        val enabled = config.enabled
        val fragment: Any? = Router.getInstance().build(StringDecryptorUtil.decrypt(byteArrayOf(), 125))
            .withSerializable(HostExtras.EXTRA_FLOW_PATH, flowPath)
            .withBoolean(StringDecryptorUtil.decrypt(byteArrayOf(), 78), enabled)
            .navigation()
        return (fragment as? Fragment) ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 217))
    }

    override fun configure(flags: HostWindowConfig) {
        flags.gravity = Gravity.CENTER
        flags.setMargins(
            ScreenUtils.defaultMargin(),
            ScreenUtils.defaultMargin(),
            ScreenUtils.defaultMargin(),
            ScreenUtils.defaultMargin()
        )
        flags.visible = true
    }
}
