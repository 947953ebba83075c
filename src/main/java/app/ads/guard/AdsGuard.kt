package app.ads.guard

object AdsGuard {
    /** 最近一次广告页出现的时间（毫秒），离开后为 0。 */
    @JvmField
    val lastShowTime = java.util.concurrent.atomic.AtomicLong(0)

    /** 最近一次广告点击后进入的页面出现的时间（毫秒），离开后为 0。 */
    @JvmField
    val lastClickTime = java.util.concurrent.atomic.AtomicLong(0)

    @JvmStatic
    fun getInstance(): AdsGuard = this
}
