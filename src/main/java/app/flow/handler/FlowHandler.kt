package app.flow.handler

import ads.settings.RemoteConfig.RouteRule
import androidx.fragment.app.Fragment
import app.nav.core.callback.FlowCallback
import app.view.fragment.ViewConfig

/**
 * One page of a scene's flow, as [HandlerFactory] picks it by its route's name: it makes the page's
 * fragment for the route and sets how its host shows the page.
 */
interface FlowHandler {

    fun createFragment(rule: RouteRule, callback: FlowCallback): Fragment?

    fun configure(config: ViewConfig)

    /** The same as [createFragment], as the scenes call it. */
    fun buildFragment(rule: RouteRule, callback: FlowCallback): Fragment? = createFragment(rule, callback)
}

/** The flow handler, as the scenes and the ad pages name it. */
typealias SceneHost = FlowHandler

/** The flow handler, as the page factories name it. */
typealias FragmentFactory = FlowHandler
