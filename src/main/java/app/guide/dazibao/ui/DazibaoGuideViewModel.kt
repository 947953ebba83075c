/*
 * View model that holds the guide overlay currently shown, creates a DazibaoGuide lazily, and
 * reports whether the stored configuration enables the guide.
 */
package app.guide.dazibao.ui

import app.config.store.ConfigStore
import app.ui.base.mvvm.CloseEventViewModel
import app.util.text.codec.bytes.ArrayStringDecoder
import com.mc.cpyr.guide.Guide
import com.vellafen.module.dazibao.manager.DazibaoGuide

class DazibaoGuideViewModel : CloseEventViewModel(){

    var guide: Guide? = null

    val dazibaoGuide = lazy { DazibaoGuide() }

    /**
     * True only when a current config exists, it has a guide config, and that config is not
     * disabled; any null gives false.
     */
    fun isGuideReady(): Boolean {
        val config = ConfigStore.currentConfig()
        if (config != null) {
            val guideConfig = config.guideConfig()
            if (guideConfig != null && !guideConfig.isDisabled()) {
                return true
            }
        }
        return false
    }

    /**
     * Dismisses any guide still showing when the view model is cleared.
     */
    override fun onCleared() {
        guide?.dismiss()
    }

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 136)
        }
    }
}
