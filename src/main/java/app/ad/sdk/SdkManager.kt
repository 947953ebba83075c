/*
 * Starts the vendor ad SDK once and loads config in the background when the SDK reports config
 * results. init guards AdSdkSetup.init with an atomic flag. ConfigCallback logs each result and,
 * for two config types picked by ordinal, starts an IO coroutine that loads the matching config.
 * One shared SdkManager is built lazily in the companion object.
 */
package app.ad.sdk

import android.app.Application
import app.ad.action.AdRegistry
import app.ad.action.AdTagProvider
import app.network.client.api.ScopeLaunchCoroutine
import app.activity.tracker.storage.LogChannel
import ad.config.helper.ConfigLoader
import ad.config.helper.ConfigHelper
import ad.config.helper.loadConfigBody
import app.util.text.codec.bytes.ArrayStringDecoder
import app.vendor.sdk.wrapper.core.AdSdkSetup
import app.vendor.sdk.wrapper.core.listener.ConfigListener
import com.vimedia.core.kinetic.api.Constant
import support.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkManager {
    @JvmField
    val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        // compareAndSet lets only one caller flip the flag, so repeated or concurrent calls on the
        // same SdkManager run setup once; the flag never resets.
        if (initialized.compareAndSet(false, true)) {
            AdSdkSetup.init(application)
        }
    }

    inner class ConfigCallback : ConfigListener {
        /**
         * Either argument may be null; a null cfgtype is still logged but starts no load, and
         * ordinals other than 0 and 1 are ignored.
         */
        override fun onConfigResult(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?) {
            LogChannel.info(
                StringDecoder.decode(byteArrayOf(), 156),
                ArrayStringDecoder.decode(byteArrayOf(), 148) + cfgtype + ArrayStringDecoder.decode(byteArrayOf(), 107) + cfgcode
            )
            cfgtype?.let {
                // Branches on the position of the config type within Constant.CFGTYPE.
                when (it.ordinal) {
                    1 -> {
                        val success = cfgcode == Constant.CFGCODE.SUCCESS
                        AdTagProvider.info(
                            ArrayStringDecoder.decode(byteArrayOf(), 121),
                            StringDecoder.decode(byteArrayOf(), 209) + success
                        )
                        // A failed result still loads if no ad config is held yet; a non-SUCCESS
                        // code with a non-null getAdConfig() launches nothing.
                        if (success || AdRegistry.instance.adConfig.getAdConfig() == null) {
                            val fetchConfig: suspend () -> Unit = { ConfigHelper.loadConfigBody() }
                            // GlobalScope on Dispatchers.IO lets the callback return at once; the
                            // job is tied to no lifecycle.
                            GlobalScope.launch(Dispatchers.IO) { ScopeLaunchCoroutine(fetchConfig) }
                        }
                    }
                    0 -> {
                        val success = cfgcode == Constant.CFGCODE.SUCCESS
                        AdTagProvider.info(
                            ArrayStringDecoder.decode(byteArrayOf(), 236),
                            ArrayStringDecoder.decode(byteArrayOf(), 171) + success
                        )
                        // Same rule as the other branch, checked against configManager's app
                        // config.
                        if (success || AdRegistry.instance.configManager.getAppConfig() == null) {
                            val loadConfig: suspend () -> Unit = { ConfigLoader.load() }
                            GlobalScope.launch(Dispatchers.IO) { ScopeLaunchCoroutine(loadConfig) }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val instanceLazy = lazy { SdkManager() }
        val instance: SdkManager
            get() = instanceLazy.value

        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 165)
        }
    }
}
