/*
 * Persists a switch's checked state: every button using this shared listener writes its new value
 * under the same preference key.
 */
package app.console.props

import android.widget.CompoundButton
import app.cache.expiry.CacheKeys
import app.common.storage.prefs.PrefsStore

/**
 * 开关状态事件监听器
 * 功能：监听开关切换事件，持久化开关状态
 */
object ConsoleSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        PrefsStore.putBoolean(CacheKeys.consoleSwitchKey, isChecked)
    }
}
