package ad.sdk.session.status

import java.util.concurrent.atomic.AtomicBoolean

/** 展示失败是否不再上报（为 true 时 AdEventLogger 不发 SHOW_FAILED）。 */
object ShowFailureReportSwitch {
    @JvmField
    val suppressShowFailure = AtomicBoolean(false)

    @JvmStatic
    fun get(): Boolean = suppressShowFailure.get()
}
