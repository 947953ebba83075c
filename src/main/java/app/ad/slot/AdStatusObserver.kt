/*
 * Observes AdStatus changes and turns selected statuses into overridable no-op callbacks.
 */
package app.ad.slot

import androidx.lifecycle.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态变化回调的简单实现，按 [AdStatus] 的序号分发到对应方法
 */
open class AdStatusObserver : Observer<AdStatus?> {

    override fun onChanged(status: AdStatus?) {
        if (status != null) {
            // Relies on AdStatus declaration order; reordering the enum changes which callback
            // fires, and other ordinals or null trigger nothing.
            when (status.ordinal) {
                3 -> onLoaded()
                4 -> onFailed()
                6 -> onShown()
                7 -> onClosed()
                else -> {
                }
            }
        }
    }

    open fun onLoaded() {
    }

    open fun onFailed() {
    }

    open fun onShown() {
    }

    open fun onClosed() {
    }
}
