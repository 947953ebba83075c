/*
 * Runs one attempt of the device report and decides from stored state whether to send it. It stops
 * early when the remote config turns reporting off, when MMKV already holds the done flag, or when
 * the stored attempt count has reached MAX_RETRIES. Otherwise it runs the device checks, sends one
 * signed value and raises the count. Only a response code of 200 sets the done flag, so later
 * calls return at once. Each return path clears ReportConfig.reporting so AdsGuard.report can
 * start a report again.
 */
package app.ads.guard

import android.os.Build
import app.ads.remote.ReportOptions
import app.props.api.RequestSigner
import app.ads.remote.config.RemoteConfig
import app.activity.tracker.storage.AppHolder
import app.core.device.DeviceInfo
import support.strings.StringDecryptorUtil
import app.util.text.codec.bytes.ArrayStringDecoder
import com.android.internal.utils.XUtils
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** 上报检测结果；成功后写入已上报标记，失败次数达到上限后不再上报。 */
internal suspend fun reportCoroutine() {
    // 未取得配置时默认允许上报
    val isReport = RemoteConfig.getConfig()?.aConfig?.hasReport ?: true
    if (!isReport) {
        ReportConfig.loggerLazy.value
            .debug(ArrayStringDecoder.decode(byteArrayOf(), 116))
        ReportConfig.reporting = false
        return
    }
    val mmkv = ReportConfig.mmkvLazy.value
    if (mmkv.getBoolean(ReportConfig.reportedKey, false)) {
        ReportConfig.reporting = false
        ReportConfig.loggerLazy.value
            .info(ArrayStringDecoder.decode(byteArrayOf(), 165))
        return
    }
    // With MAX_RETRIES at 5, stored counts 0 to 4 allow a send and 5 stops it. The count rises
    // only after a request is actually made.
    val currentCount = mmkv.getInt(ReportConfig.countKey, 0)
    if (currentCount >= ReportConfig.MAX_RETRIES) {
        ReportConfig.reporting = false
        ReportConfig.loggerLazy.value
            .info(ArrayStringDecoder.decode(byteArrayOf(), 119))
        return
    }

    // The device checks and the request run on Dispatchers.Default, off the main dispatcher this
    // coroutine was launched on.
    val resp: ReportConfig.ReportResponse? = withContext(Dispatchers.Default) {
        val holder = AppHolder
        val adsDba = if (XUtils.dba(holder.getContext())) "1" else "0"
        val adsDaa = if (XUtils.daa(holder.getContext())) "1" else "0"
        val adsDcc = if (XUtils.dcc(holder.getContext())) "1" else "0"
        val htr = if (DeviceInfo.checkEnvironment(holder.getContext())) "1" else "0"
        // 三项检测均未命中时不上报，也不计入次数
        if (adsDba != "1" && adsDaa != "1" && adsDcc != "1") {
            return@withContext null
        }
        val parts = RequestSigner.newParams()
        parts.add(Pair("", adsDba))
        parts.add(Pair("", adsDaa))
        parts.add(Pair("", adsDcc))
        parts.add(Pair("", "${Build.BRAND}@${Build.MODEL}"))
        parts.add(Pair("", htr))
        parts.add(Pair("", Build.VERSION.SDK_INT.toString()))
        val adsDid = if (ReportOptions.includeDeviceId) {
            DeviceInfo.getDeviceId(holder.getContext())
        } else ""
        parts.add(Pair("", adsDid))
        val value = RequestSigner.sign(parts)
        // Any thrown error, such as a network or parse failure, becomes null, so the attempt is
        // still counted below.
        val response = try {
            ReportConfig.apiLazy.value.postReport(value)
        } catch (_: Throwable) {
            null
        }
        val mmkvInner = ReportConfig.mmkvLazy.value
        val nextCount = mmkvInner.getInt(ReportConfig.countKey, 0) + 1
        mmkvInner.putInt(ReportConfig.countKey, nextCount).commit()
        response
    }

    if (resp != null && resp.code == 200) {
        ReportConfig.loggerLazy.value.info(
            StringDecryptorUtil.decrypt(byteArrayOf(), 147)
        )
        ReportConfig.mmkvLazy.value.putBoolean(ReportConfig.reportedKey, true).commit()
    } else {
        ReportConfig.loggerLazy.value
            .warn("${ArrayStringDecoder.decode(byteArrayOf(), 207)}${resp}")
    }
    ReportConfig.reporting = false
}
