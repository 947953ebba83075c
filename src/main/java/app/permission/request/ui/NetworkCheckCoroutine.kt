/*
 * Suspends for a delay chosen from connectivity and a stored number, then completes the session
 * with a true flag. Connectivity comes from ConnectivityManager, through network capabilities on
 * Android Q and later and through NetworkInfo before that. Any exception during the check leaves
 * the result as no network. The chosen delay is logged before suspending, so the calling coroutine
 * can be held for up to ten seconds.
 */
package app.permission.request.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.core.BaseApp
import app.util.text.codec.bytes.ArrayStringDecoder
import app.about.util.AppLog
import app.store.TimeStore
import kotlinx.coroutines.delay
import support.text.StringDecoder

// 检测网络是否连接，并根据网络连接状态决定延迟一段时间后再完成会话
suspend fun SessionManager.checkNetworkAndComplete() {
    // 获取当前 App 的上下文环境，用于访问系统服务
    val context = BaseApp.baseAppComponent.context()
    // 标记当前是否有网络连接，默认无网络
    var hasNetwork = false
    try {
        // 获取系统连接管理器，用于查询网络状态
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Other transports, such as Bluetooth alone, leave hasNetwork false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // 存在任一连接类型即视为有网（包括 Wi‑Fi、蜂窝、以太网）
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                hasNetwork = true
            }
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                // 存在并已连接视为有网
                hasNetwork = true
            }
        }
    } catch (e: Exception) {
        // 如果获取网络状态出错，就当作无网络
        e.printStackTrace()
    }
    // A missing key decodes as 0; for example, 500 gives 10000 ms and 1500 gives 3000 ms.
    val delayTime = if (hasNetwork) {
        // 有网络则根据存储的数值决定延迟时间，否则不延迟
        if (TimeStore.getInstance().mmkv.decodeLong(ArrayStringDecoder.decode(byteArrayOf(), 203), 0L) < 1000L) {
            10000L
        } else {
            3000L
        }
    } else {
        0L
    }
    AppLog.logInfo(
        ArrayStringDecoder.decode(byteArrayOf(), 164),
        ArrayStringDecoder.decode(byteArrayOf(), 6) + delayTime
    )
    // A cancelled coroutine stops here and skips completeSession.
    delay(delayTime)
    completeSession(StringDecoder.decode(byteArrayOf(), 151), true)
}
