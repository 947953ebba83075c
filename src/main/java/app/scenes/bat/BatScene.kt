/*
 * Holds the BAT dialog scene. It takes its route rules from the current config's
 * `bConfig.leftRoutes` and builds a fragment with a no-op callback. It gets its handler from
 * `HandlerFactory`, passing a flag that is true only when `bConfig.tipText` equals a decoded
 * string.
 */
package app.scenes.bat

import androidx.fragment.app.Fragment
import app.config.store.ConfigStore
import app.flow.handler.HandlerFactory
import app.flow.handler.SceneHost
import app.scenes.callback.NoopCallback
import ads.settings.RemoteConfig
import com.tz.scenes.impl.common.ScenesEnum
import app.util.text.codec.bytes.ArrayStringDecoder
import trigger.dialog.DialogTrigger

/**
 * Scene of type [ScenesEnum.BAT]; the handler flag is derived from `bConfig.tipText`.
 */
class BatScene : DialogTrigger() {
    override val type: String
        get() = ScenesEnum.BAT.type

    /**
     * Returns an empty list when there is no current config or no `bConfig`, so this scene then
     * has no rules to pick from.
     */
    override val triggerRecords: List<RemoteConfig.RouteRule>
        get() = ConfigStore.currentConfig()?.bConfig?.let { b ->
            b.leftRoutes
        } ?: listOf()

    override fun createFragment(ctx: SceneHost, trigger: RemoteConfig.RouteRule): Fragment? =
        ctx.buildFragment(trigger, NoopCallback())

    override fun resolveTarget(trigger: RemoteConfig.RouteRule): SceneHost? {
        val sceneType = type
        // The flag is recomputed from the live config each time a target is resolved, so a config
        // change between triggers can flip it.
        val clicked = ConfigStore.currentConfig()?.bConfig?.tipText ==
            ArrayStringDecoder.decode(byteArrayOf(),121)

        // The chosen rule, this scene's type and the flag all travel together in one request, and
        // the factory decides which host is returned, possibly none.
        return HandlerFactory.createHandler(
            HandlerFactory.FlowRequest(
                rule = trigger,
                scene = sceneType,
                flag = clicked
            )
        )
    }
}
