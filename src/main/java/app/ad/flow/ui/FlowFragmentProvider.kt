package app.ad.flow.ui

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.core.flow.FlowTracker
import app.ad.core.flow.scene.Scene
import app.ad.core.request.model.SceneRequest
import app.ad.flow.host.HostExtras
import app.ad.flow.host.HostWindowConfig
import app.ad.flow.page.FlowFragmentSource
import app.ad.flow.page.rule.RuleConfig
import app.lock.forceshow.util.SupportComponentProvider
import app.base.crypto.ByteXor
import app.base.ui.ScreenUtils
import core.base.ui.bytes.xor.chain.ByteDecoder
import lib.crypto.StringCipher
import app.router.Router
import support.strings.StringDecryptorUtil

internal class FlowFragmentProvider(
    private val config: RuleConfig
) : FlowFragmentSource {

    override fun createFragment(
        rule: Scene.RouteRule,
        request: SceneRequest,
    ): Fragment {
        val flowPath = config.configPath()
        val eventBytes = byteArrayOf()
        ByteXor.xorInPlace(eventBytes, 49)
        val charset = Charsets.UTF_8
        FlowTracker.dispatchEvent(String(eventBytes, charset), flowPath.getParam())
        val component = SupportComponentProvider.createComponent()
        val prefixBytes = byteArrayOf()
        ByteXor.xorInPlace(prefixBytes, 128)
        component.info(String(prefixBytes, charset) + StringCipher.decode(byteArrayOf(), 16) + flowPath.getFlowKey() + "]")
        val paramBytes = byteArrayOf()
        FlowTracker.dispatchEvent(ByteDecoder.decodeInPlace(paramBytes, 250, paramBytes, charset), flowPath.getParam())
        val enabled = config.settings.isEnabled()
        val fragment: Any? = Router.getInstance().build(StringDecryptorUtil.decrypt(byteArrayOf(), 125))
            .withSerializable(HostExtras.EXTRA_FLOW_PATH, flowPath)
            .withBoolean(StringDecryptorUtil.decrypt(byteArrayOf(), 78), enabled)
            .navigation()
        return (fragment as? Fragment) ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 217))
    }

    override fun configure(flags: HostWindowConfig) {
        flags.gravity = Gravity.CENTER
        flags.setInsets(
            ScreenUtils.defaultMargin(),
            ScreenUtils.defaultMargin(),
            ScreenUtils.defaultMargin(),
            ScreenUtils.defaultMargin()
        )
        flags.fullScreen = true
    }
}
