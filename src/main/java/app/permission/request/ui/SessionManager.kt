/*
 * Holds one shared SessionManager whose completeSession ends a pending wait. Unless bypassCheck is
 * true, it returns false while AdRegistry has no live data value or AppConfigManager has no
 * config. Otherwise it stores the current time in TimeStore's MMKV, passes true to resultCallback,
 * cancels job, clears both and returns true. Callers set resultCallback and job beforehand; a
 * later completion finds both null and only rewrites the timestamp.
 */
package app.permission.request.ui

import app.network.api.AppConfigManager
import app.ad.action.AdRegistry
import media.model.ActionCallback
import app.store.TimeStore
import app.about.util.AppLog
import app.security.text.codec.ObfuscatedTextDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import kotlinx.coroutines.Job
import support.text.StringDecoder

/**
 * 管理会话状态的单例，包含会话完成和取消功能
 */
class SessionManager private constructor() {

    companion object {
        /**
         * 获取单例实例
         */
        val instance by lazy { SessionManager() }
    }

    /**
     * Cleared after one use, so each registered callback receives at most one result.
     */
    var resultCallback: ActionCallback<Boolean>? = null
    var job: Job? = null

    /**
     * 标记当前会话为已完成状态
     * 记录完成时间，通知回调并取消等待中的任务
     */
    fun completeSession(source : String, bypassCheck: Boolean = false): Boolean {
        val tag = StringDecoder.StringDecryptorUtil(byteArrayOf(), 207)
        val message = StringBuilder()
        ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 86, message, source)
        AppLog.logError(tag, message.append(StringDecoder.StringDecryptorUtil(byteArrayOf(), 146)).append(bypassCheck).toString())
        // 验证广告系统状态
        if (!bypassCheck) {
            // Either missing state stops completion without touching the timestamp, the callback
            // or the job.
            if (AdRegistry.instance.liveData.value == null) {
                AppLog.logError(ArrayStringDecoder.decode(byteArrayOf(), 87), ArrayStringDecoder.decode(byteArrayOf(), 111))
                return false
            }
            // 验证配置系统状态
            if (AppConfigManager.instance.config == null) {
                AppLog.logError(ArrayStringDecoder.decode(byteArrayOf(), 131), StringDecoder.StringDecryptorUtil(byteArrayOf(), 187))
                return false
            }
        }

        AppLog.logError(StringDecoder.StringDecryptorUtil(byteArrayOf(), 239), ArrayStringDecoder.decode(byteArrayOf(), 184))

        // Written even when no callback or job is set.
        TimeStore.instance.mmkv.encode(StringDecoder.StringDecryptorUtil(byteArrayOf(), 45), System.currentTimeMillis())

        resultCallback?.accept(true)
        resultCallback = null;
        job?.cancel()
        job = null;
        return true

    }
}
