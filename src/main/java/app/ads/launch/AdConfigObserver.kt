/*
 * Reacts to each app-config response by building an AdConfig and publishing it through
 * FragmentRegistry. It reads the response's server config and then that config's message config.
 * When either is missing it logs an error and uses a default AdConfig. Otherwise the message
 * config also sets the registry's news-ad switches and the news font size. In every case the
 * config store's session, key, region, name and rating are copied onto the config, which is posted
 * as a status-0 Resource before FragmentRouter is asked what is available.
 */
package app.ads.launch

import app.fragments.FragmentRegistry
import app.fragments.FragmentRouter
import app.transition.AdConfig
import media.model.Resource
import app.about.util.AppLog
import app.text.bytes.ByteStrings
import app.data.core.service.ConfigStore
import app.config.store.ServerConfig
import app.network.model.ApiResponse
import androidx.lifecycle.Observer
import support.strings.StringDecryptorUtil
import core.settings.display.font.FontSizeConfig
import app.network.api.AppConfigManager

/**
 * 观察应用配置结果，生成广告配置并发布
 */
class AdConfigObserver<T>(val manager: AppConfigManager) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        // A null response or null data gives null here; data of any other type makes the cast
        // throw.
        val appConfig = (response as ApiResponse<*>?)?.data as ServerConfig?

        val adConfig = if (appConfig == null) {
            AppLog.logError(
                ByteStrings.decodeStringWithSeed(byteArrayOf(), 133),
                ByteStrings.decodeStringWithSeed(byteArrayOf(), 23)
            )
            null
        } else {
            val conf = appConfig.msgConfig
            if (conf == null) {
                AppLog.logError(
                    ByteStrings.decodeStringWithSeed(byteArrayOf(), 43),
                    StringDecryptorUtil.decrypt(byteArrayOf(), 99)
                )
                null
            } else {
                val result = AdConfig(conf.sdkType)
                result.appIdValue = conf.baiduConfig

                val table = FragmentRegistry.instance
                table.enabled = conf.isUseNewsAd
                table.retryCount = conf.getNewsFirstAd()
                table.maxRetries = conf.getNewsAdInterval()

                // 0 和 2 原样保留，其余取 1
                val mapped = when (conf.newsFontSize) { 0 -> 0; 2 -> 2; else -> 1 }
                // For example, a font size of 5 or -1 is stored as 1, while 2 stays 2.
                FontSizeConfig.getInstance().setFontSize(mapped)
                result
            }
        }

        // This fallback applies whenever either config was missing, so the steps below always have
        // a config to fill in.
        val config = adConfig ?: AdConfig(StringDecryptorUtil.decrypt(byteArrayOf(), 77))
        AppLog.logError(
            ByteStrings.decodeStringWithSeed(byteArrayOf(), 48),
            StringDecryptorUtil.decrypt(byteArrayOf(), 193) + config
        )

        val configStore = ConfigStore
        // These store values are copied on every response, including the fallback path, so the
        // published config always carries the current session data.
        config.url = configStore.sessionKey
        config.author = ConfigStore.key
        config.region = configStore.region
        config.name = configStore.name
        config.rating = configStore.rating

        FragmentRegistry.instance.listeners.setValue(
            Resource(0, ByteStrings.decodeStringWithSeed(byteArrayOf(), 3), config)
        )

        FragmentRouter.getInstance().queryAvailable { ResultObserver.accept(it) }
    }
}
