/*
 * Keeps a process-wide map from scene id to popup scene, filled with fifteen scenes when the
 * lazily built singleton is first reached through instance(). Each scene is keyed by its
 * getScene().selection value, and get returns null for an id nothing registered.
 */
package popup.scenes.manager

import app.caton.popup.scenes.AppInstallPopupScene
import app.caton.popup.scenes.AppRemovePopupScenes
import app.caton.popup.scenes.ApkUselessPopupScenes
import app.caton.popup.scenes.BatteryLevelPopupScenes
import app.caton.popup.scenes.CatonPopupScenes
import app.caton.popup.scenes.InstallPopupScene
import app.caton.popup.scenes.KeywordHighlightScene
import app.caton.popup.scenes.BackgroundAppsPopupScene
import app.caton.popup.scenes.PowerReminderPopup
import com.app.scenes.impl.ui.popup.manager.model.QQCleanPopupScenes
import app.caton.popup.scenes.RamPopupScenes
import app.caton.popup.scenes.RechargeOutPopupScenes
import app.caton.popup.scenes.RechargePopupTaskScenes
import app.caton.popup.scenes.WechatCleanPopupScenes
import app.caton.popup.scenes.WifiConnectScene
import kotlinx.coroutines.Job

class PopupSceneRegistry private constructor() {
    // Registered scenes keyed by their scene id.
    val scenes: MutableMap<Int, PopupScene> by lazy { mutableMapOf<Int, PopupScene>() }

    private var helper: Job? = null

    /**
     * Kotlin runs initialisers in declaration order, so the scenes delegate above already exists
     * here; its map is created by the first register call.
     */
    init {
        register(AppInstallPopupScene())
        register(AppRemovePopupScenes())
        register(ApkUselessPopupScenes())
        register(BatteryLevelPopupScenes())
        register(CatonPopupScenes())
        register(InstallPopupScene())
        register(KeywordHighlightScene())
        register(BackgroundAppsPopupScene())
        register(PowerReminderPopup())
        register(QQCleanPopupScenes())
        register(RamPopupScenes())
        register(RechargeOutPopupScenes())
        register(RechargePopupTaskScenes())
        register(WechatCleanPopupScenes())
        register(WifiConnectScene())
    }

    companion object {
        /**
         * by lazy builds the registry once, thread-safely, on the first instance() call, and later
         * calls return the same object.
         */
        private val keyStringC by lazy { PopupSceneRegistry() }

        fun instance(): PopupSceneRegistry{
            return keyStringC
        }
    }

    fun register(scene: PopupScene){
        // A second scene with the same selection replaces the first, so the map holds one scene
        // per id.
        scenes[scene.getScene().selection] = scene
    }

    operator fun get(sid: Int): PopupScene? {
        return scenes[sid]
    }

}
