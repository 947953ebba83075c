/*
 * Starts the DPSdk content SDK after trying to hand a host-side callback to the host app. initSdk
 * stops once the retry counter reaches three. Otherwise it builds a debug config that skips
 * app-log init and reports to SdkInitializer.INSTANCE, then tries to turn the JSON config into a
 * HostInitCallback and pass it on by reflection. Whether that handoff succeeded decides which of
 * two values DPSdk.init receives, and the result is logged with the value held in
 * HostCallbackHolder. retryCount and initState are exposed as fields for Java callers, and nothing
 * in this object changes the counter.
 */
package ad.sdk.init

import android.content.Context
import app.fragments.DefaultLogger
import app.fragments.FragmentRegistry
import app.host.bridge.api.core.callback.HostInitCallback
import app.host.bridge.api.core.holder.HostCallbackHolder
import app.host.bridge.api.core.utils.ApiUtils
import app.json.utils.JsonUtils
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import support.strings.StringDecryptorUtil
import common.observe.ObservableValue
import java.util.concurrent.atomic.AtomicInteger

object DpSdkLauncher {
    @JvmField
    val initState = ObservableValue<Boolean>()

    @JvmField
    val retryCount = AtomicInteger(0)

    /** The launcher itself, as its Java callers name it. */
    @JvmField
    val NONE: DpSdkLauncher = this

    init {
        ArrayStringDecoder.decode(byteArrayOf(), 92)
    }

    @JvmStatic
    fun composeKey(callbackKey: String?): String? {
        // Takes the region from the registry's current entry. If the region or the key is null or
        // empty, the region alone is returned, which may be null; otherwise the region, a decoded
        // separator and the key are joined.
        val region = FragmentRegistry.instance.current()?.region
        return if (region.isNullOrEmpty() || callbackKey.isNullOrEmpty()) region
        else "$region${ArrayStringDecoder.decode(byteArrayOf(), 48)}$callbackKey"
    }

    @JvmStatic
    fun initSdk(context: Context, configJson: String?) {
        // With three or more recorded attempts, this logs the count and returns before DPSdk is
        // touched.
        if (retryCount.get() >= 3) {
            DefaultLogger.instance.error(
                ArrayStringDecoder.decode(byteArrayOf(), 220),
                ObfuscatedTextDecoder.decodeInto(
                    byteArrayOf(),
                    250,
                    StringBuilder()
                        .append(StringDecryptorUtil.decrypt(byteArrayOf(), 160))
                        .append(retryCount.get()),
                ),
            )
            return
        }

        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitializer.INSTANCE)
            .build()

        // Any exception from parsing the JSON or from the reflective call is printed and counted
        // as false, so DPSdk.init still runs on the fallback branch.
        val hostCallbackReady = runCatching {
            val callback = if (configJson.isNullOrEmpty()) {
                DefaultLogger.instance.info(
                    StringDecryptorUtil.decrypt(byteArrayOf(), 191),
                    ArrayStringDecoder.decode(byteArrayOf(), 7),
                )
                null
            } else {
                ApiUtils.toCallback(JsonUtils.parse(configJson))
            }

            if (callback != null) {
                callHostInit(callback)
                true
            } else {
                DefaultLogger.instance.info(
                    ArrayStringDecoder.decode(byteArrayOf(), 112),
                    StringDecryptorUtil.decrypt(byteArrayOf(), 117),
                )
                false
            }
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            false
        }

        // Only the second argument differs between the branches; both use the same config.
        if (hostCallbackReady) {
            DPSdk.init(context, StringDecryptorUtil.decrypt(byteArrayOf(), 25), config)
        } else {
            DPSdk.init(context, ArrayStringDecoder.decode(byteArrayOf(), 34), config)
        }

        // This is read after DPSdk.init returns, so the log shows whatever the holder contains at
        // that moment.
        val initStatus = HostCallbackHolder.callback
        DefaultLogger.instance.info(
            StringDecryptorUtil.decrypt(byteArrayOf(), 4),
            ArrayStringDecoder.decode(byteArrayOf(), 187) +
                hostCallbackReady +
                StringDecryptorUtil.decrypt(byteArrayOf(), 27) +
                initStatus.value,
        )
    }

    /** Hands the callback to a host class's static method, looked up by reflection. */
    @JvmStatic
    fun callHostInit(callbackValue: HostInitCallback) {
        val bridgeClass = Class.forName(StringDecryptorUtil.decrypt(byteArrayOf(), 248))
        val method = bridgeClass.getDeclaredMethod(
            ArrayStringDecoder.decode(byteArrayOf(), 46),
            HostInitCallback::class.java,
        )
        // Lets a non-public method be invoked. Passing the class as the receiver works only
        // because the invoked method is static. Lookup and invoke failures propagate to the
        // caller.
        method.isAccessible = true
        method.invoke(bridgeClass, callbackValue)
    }
}
