/*
 * Builds a SplashFragment whose arguments carry one PopupSceneArgs parcel made from the flow
 * config. The rule's enabled flag and the config name go to the constructor, flow-path steps 1 to
 * 4 supply the step ad names, and from, the flow key, the params and the config's enabled flag are
 * copied across. configure sets style 1, visible and not clickable.
 */
package app.scene.splash.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ads.settings.RemoteConfig.RouteRule
import app.flow.handler.FlowHandler
import app.flow.handler.FlowRequest
import app.nav.core.callback.FlowCallback
import app.popup.scenes.PopupSceneArgs
import app.util.text.codec.bytes.ArrayStringDecoder
import app.view.fragment.ViewConfig

/**
 * The flow's splash page: hands the flow's steps and keys to a [SplashFragment] in its bundle.
 */
class FlowAdFragmentFactory(private val config: FlowRequest) : FlowHandler {

    override fun createFragment(rule: RouteRule, callback: FlowCallback): Fragment {
        // The flow path is derived once here and then read for every field set below.
        val flowPath = config.toFlowPath()
        val arguments = PopupSceneArgs(0, rule.enabled, config.name)
        arguments.stepAd1 = flowPath.getStepAdName(1)
        arguments.stepAd2 = flowPath.getStepAdName(2)
        arguments.stepAd3 = flowPath.getStepAdName(3)
        arguments.stepAd4 = flowPath.getStepAdName(4)
        arguments.from = flowPath.from
        arguments.flowKey = flowPath.getFlowKey()
        arguments.params = flowPath.param
        arguments.enabled = config.enabled
        val fragment = SplashFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(ArrayStringDecoder.decode(byteArrayOf(), 75), arguments)
        }
        return fragment
    }

    override fun configure(config: ViewConfig) {
        config.style = 1
        config.visible = true
        config.clickable = false
    }
}
