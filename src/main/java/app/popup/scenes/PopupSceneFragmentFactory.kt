package app.popup.scenes

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ads.settings.RemoteConfig.RouteRule
import app.feed.adapters.PopupScenesViewModel
import app.flow.handler.FlowHandler
import app.flow.handler.FlowRequest
import app.nav.core.callback.FlowCallback
import app.view.fragment.ViewConfig
import media.model.BiActionCallback
import popup.scenes.manager.PopupSceneRegistry

/**
 * A popup scene's page in a flow: the route's name picks the registered popup scene of that title,
 * whose own page is made; once the page is created its activity's [PopupScenesViewModel] holds the
 * scene and its arguments (id, steps and flow keys), and when the page is done the flow closes it.
 * Null when no scene has the route's name.
 */
class PopupSceneFragmentFactory(private val config: FlowRequest) : FlowHandler {

    override fun createFragment(rule: RouteRule, callback: FlowCallback): Fragment? {
        val scene = PopupSceneRegistry.instance().scenes.values
            .firstOrNull { it.scene.title == rule.routeName } ?: return null
        val flowPath = config.toFlowPath()
        val arguments = PopupSceneArgs(scene.scene.selection, rule.enabled, config.name)
        arguments.stepAd1 = flowPath.getStepAdName(1)
        arguments.stepAd2 = flowPath.getStepAdName(2)
        arguments.stepAd3 = flowPath.getStepAdName(3)
        arguments.stepAd4 = flowPath.getStepAdName(4)
        arguments.from = flowPath.from
        arguments.flowKey = flowPath.getFlowKey()
        arguments.params = flowPath.param
        arguments.enabled = config.enabled
        val fragment = scene.createFragment(BiActionCallback { _, _ -> callback.close() })
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val model = ViewModelProvider(fragment.requireActivity()).get(PopupScenesViewModel::class.java)
                model.scene = scene
                model.args = arguments
            }
        })
        return fragment
    }

    override fun configure(config: ViewConfig) {
        config.style = 1
        config.visible = true
        config.clickable = false
    }
}
