package app.ads.guard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdsGuard {
    /** 最近一次广告页出现的时间（毫秒），离开后为 0。 */
    @JvmField
    val lastShowTime = java.util.concurrent.atomic.AtomicLong(0)

    /** 最近一次广告点击后进入的页面出现的时间（毫秒），离开后为 0。 */
    @JvmField
    val lastClickTime = java.util.concurrent.atomic.AtomicLong(0)

    @JvmStatic
    fun getInstance(): AdsGuard = this

    /** Starts the device report unless one is under way; [reportCoroutine] clears the flag when it ends. */
    @JvmStatic
    fun report() {
        if (ReportConfig.reporting) return
        ReportConfig.reporting = true
        GlobalScope.launch(Dispatchers.Main) { reportCoroutine() }
    }
}
