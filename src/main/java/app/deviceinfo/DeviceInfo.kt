/*
 * Assembles a device description map for getInfo: fixed entries from a lazy map computed once by
 * DeviceInfoSupplier, plus a device id kept in a time-limited cache and a lowercased app label
 * returned only after AppInitializer reports readiness.
 */
package app.deviceinfo

import app.base.kit.config.KnownVendors
import app.base.kit.util.common.tools.AppMeta
import app.runtime.ExpiringCache
import com.common.base.core.di.holder.ComponentHolder
import app.browser.bridge.DefaultBridge
import app.debug.cache.AppInitializer
import app.util.text.codec.bytes.ArrayStringDecoder
import java.util.Locale
import support.text.StringDecoder

object DeviceInfo {
    @JvmField
    val infoLazy: Lazy<Map<String, String>> = lazy(DeviceInfoSupplier)

    // Cached value expires after 30 seconds
    @JvmField
    val cache = ExpiringCache<String>(30000L)

    val deviceId: String
        get() {
            val cache = cache
            var v = cache.get()
            // Null or empty cached text counts as a miss; the new value and current time are
            // stored.
            if (v == null || v.isEmpty()) {
                v = if (DefaultBridge.isEnabled()) {
                    ArrayStringDecoder.xorDecode(byteArrayOf(), 165)
                } else {
                    StringDecoder.decrypt(byteArrayOf(), 101)
                }

                cache.let {
                    it.value = v
                    it.time = System.currentTimeMillis()
                }
            }
            return v
        }

    fun getManufacturer(force: Boolean): String {
        if (AppInitializer.readyState.get() != true) {
            return ""
        }
        var v = ""
        if (AppInitializer.isInitialized) {
            v = AppMeta.labelOf(ComponentHolder.baseAppComponent.context()).lowercase(Locale.getDefault())
        }
        // With force the label is returned even if empty; otherwise only when it contains a known
        // vendor string.
        if (force ||
            v.contains(KnownVendors.primary()) ||
            v.contains(KnownVendors.secondary())
        ) {
            return v
        }
        return ""
    }

    fun getInfo(force: Boolean): HashMap<String, String> {
        val result = HashMap<String, String>()
        try {
            // Entries added before an exception stay in the returned map.
            result.putAll(infoLazy.value)
            result[StringDecoder.decrypt(byteArrayOf(), 5)] = deviceId
            result[StringDecoder.decrypt(byteArrayOf(), 96)] = getManufacturer(force)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
