package trigger.dialog

import ads.settings.RemoteConfig
import androidx.fragment.app.Fragment
import app.flow.handler.SceneHost

/**
 * A scene that opens a page from outside the app (battery, Wi-Fi, app removal): it picks one of the
 * routes its config gives, finds that route's flow handler and has it make the page.
 */
abstract class DialogTrigger {

    /** The scene's type, as [com.tz.scenes.impl.common.ScenesEnum] names it. */
    abstract val type: String

    /** The routes the remote config gives this scene. */
    abstract val triggerRecords: List<RemoteConfig.RouteRule>

    /** The route to open among [records]: the first one; null when there is none. */
    open fun selectBestCandidate(records: List<RemoteConfig.RouteRule>): RemoteConfig.RouteRule? =
        records.firstOrNull()

    /** The flow handler of [trigger]'s route; null when no handler serves it. */
    abstract fun resolveTarget(trigger: RemoteConfig.RouteRule): SceneHost?

    abstract fun createFragment(ctx: SceneHost, trigger: RemoteConfig.RouteRule): Fragment?

    /** The scene's page now: null when the config gives no route or no handler makes a page for it. */
    fun buildPage(): Fragment? {
        val rule = selectBestCandidate(triggerRecords) ?: return null
        val host = resolveTarget(rule) ?: return null
        return createFragment(host, rule)
    }
}
