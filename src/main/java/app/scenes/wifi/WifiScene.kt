/*
 * Holds the WIFI dialog scene. It takes route rules from `bConfig.navRoutes` and builds a fragment
 * with a no-op callback. Its handler request carries a flag that is true only when
 * `bConfig.popupText` equals a decoded string.
 */
package app.scenes.wifi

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
 * Scene of type [ScenesEnum.WIFI]; the handler flag is derived from `bConfig.popupText`.
 */
class WifiScene : DialogTrigger() {
    override val type: String
        get() = ScenesEnum.WIFI.type

    /**
     * Returns an empty list when there is no config or no `bConfig`.
     */
    override val triggerRecords: List<RemoteConfig.RouteRule>
        get() = ConfigStore.currentConfig()?.bConfig?.let { b ->
            b.navRoutes
        } ?: listOf()

    override fun createFragment(ctx: SceneHost, trigger: RemoteConfig.RouteRule): Fragment? =
        ctx.buildFragment(trigger, NoopCallback())

    override fun resolveTarget(trigger: RemoteConfig.RouteRule): SceneHost? {
        val sceneType = type
        // The flag is read from the current config at resolve time, not cached, and comes out
        // false whenever the config or `bConfig` is missing.
        val clicked = ConfigStore.currentConfig()?.bConfig?.popupText ==
            StringDecoder.decode(byteArrayOf(),7)

        // The factory receives the rule, scene type and flag, and may return no host.
        return HandlerFactory.createHandler(
            HandlerFactory.FlowRequest(
                rule = trigger,
                scene = sceneType,
                flag = clicked
            )
        )
    }
}
