/*
 * Registers the ad parameter callback with the SDK's ADManager once per process; the application
 * argument is not used.
 */
package app.vendor.sdk.wrapper.core

import android.app.Application
import app.sdk.ad.param.callback.SdkADParamCallback
import com.vimedia.ad.common.ADManager
import java.util.concurrent.atomic.AtomicBoolean

/** 广告 SDK 的初始化：只做一次，把广告回调交给 SDK。 */
object AdSdkSetup {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmStatic
    fun init(application: Application) {
        // compareAndSet lets only the first of any concurrent callers through.
        if (initialized.compareAndSet(false, true)) {
            ADManager.getInstance().setADParamCallback(SdkADParamCallback())
        }
    }
}
