package app.media.model.core.sdk

import com.vimedia.core.kinetic.config.ADConfig

/** 广告 SDK 的入口：取 SDK 当前的广告配置。 */
class AdSdkManager private constructor() {

    /** SDK 的广告配置；SDK 还没有配置时是一个没有广告位的空配置。 */
    val adConfig: ADConfig
        get() = ADConfig.getCurrent() ?: ADConfig()

    companion object {
        private val holder = lazy { AdSdkManager() }

        @JvmStatic
        fun getInstance(): AdSdkManager = holder.value
    }
}
