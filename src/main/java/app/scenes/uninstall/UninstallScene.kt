/*
 * Holds the UNINSTALL dialog scene. It takes its route rules from the current config's
 * `bConfig.innerRoutes` and builds a fragment with a no-op callback. The chosen rule's `routeName`
 * is overwritten with a fixed decoded name before the handler is built, and no flag is passed.
 */
package app.scenes.uninstall

import androidx.fragment.app.Fragment
import app.config.store.ConfigStore
import app.flow.handler.HandlerFactory
import app.flow.handler.SceneHost
import app.scenes.callback.NoopCallback
import ads.settings.RemoteConfig
import com.tz.scenes.impl.common.ScenesEnum
import support.text.StringDecoder
import trigger.dialog.DialogTrigger

/**
 * Scene of type [ScenesEnum.UNINSTALL]; the selected route gets a fixed route name.
 */
class UninstallScene : DialogTrigger() {
    override val type: String
        get() = ScenesEnum.UNINSTALL.type

    /**
     * Returns an empty list when the config or `bConfig` is null.
     */
    override val triggerRecords: List<RemoteConfig.RouteRule>
        get() = ConfigStore.currentConfig()?.bConfig?.let { b ->
            b.innerRoutes
        } ?: listOf()

    /**
     * The base class still does the choosing; this override only relabels the result.
     */
    override fun selectBestCandidate(records: List<RemoteConfig.RouteRule>): RemoteConfig.RouteRule? {
        val trigger = super.selectBestCandidate(records)
        // This changes the rule object held in the config's list, so the new name stays on it for
        // later reads too; a null result is left untouched.
        trigger?.routeName = StringDecoder.decode(byteArrayOf(),81)
        return trigger
    }

    override fun createFragment(ctx: SceneHost, trigger: RemoteConfig.RouteRule): Fragment? =
        ctx.buildFragment(trigger, NoopCallback())

    /**
     * With no `flag` argument, the `FlowRequest` default for that parameter applies.
     */
    override fun resolveTarget(trigger: RemoteConfig.RouteRule): SceneHost? =
        HandlerFactory.createHandler(
            HandlerFactory.FlowRequest(
                rule = trigger,
                scene = type
            )
        )
}
