/*
 * Builds the ordered map that DeviceInfo caches lazily: brand, model and SDK level from Build,
 * then one system property chosen by the detected ROM, read through a reflective static Build
 * method, then the ROM name and AppInitializer status. Reflection failures are printed and leave
 * the property value empty rather than aborting the map.
 */
package app.deviceinfo

import android.os.Build
import android.text.TextUtils
import app.debug.cache.AppInitializer
import app.reflect.MethodCache
import app.rom.detect.impl.RomDetector
import app.util.text.codec.bytes.ArrayStringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import support.text.StringDecoder

object DeviceInfoSupplier : () -> MutableMap<String, String> {
    override fun invoke(): MutableMap<String, String> {
        // LinkedHashMap keeps the insertion order below.
        val result: MutableMap<String, String> = LinkedHashMap()
        result[StringDecoder.decrypt(byteArrayOf(), 188)] = Build.BRAND
        result[ArrayStringDecoder.xorDecode(byteArrayOf(), 208)] = Build.MODEL
        result[StringDecoder.decrypt(byteArrayOf(), 207)] = Build.VERSION.SDK_INT.toString()
        val propertyKey = StringDecoder.decrypt(byteArrayOf(), 128)
        var propertyValue = ""

        // Pick the property name for the detected ROM; later checks take precedence
        var prop = ""
        if (RomDetector.isLegacyRom()) prop = ArrayStringDecoder.xorDecode(byteArrayOf(), 140)
        if (RomDetector.isVendorRom()) prop = ArrayStringDecoder.xorDecode(byteArrayOf(), 106)
        if (RomDetector.isCustomRom()) prop = ArrayStringDecoder.xorDecode(byteArrayOf(), 201)
        // When no check matches, prop stays empty and is still passed to the reflective call.
        if (RomDetector.isPreferredRom()) prop = StringDecoder.decrypt(byteArrayOf(), 86)

        val cache = MethodCache()

        // Look up the Build method reflectively once and keep it in the cache
        if (cache.method == null) {
            synchronized(cache) {
                if (cache.method == null) {
                    val method = try {
                        // A missing method is printed and leaves the method unset, so the invoke
                        // below is skipped and the value stays empty.
                        Build::class.java.getDeclaredMethod(ArrayStringDecoder.xorDecode(byteArrayOf(), 128), String::class.java)
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                        null
                    }

                    method?.let {
                        // Needed because the looked-up Build method need not be public.
                        it.isAccessible = true
                        cache.method = it
                    }
                }
            }
        }

        try {
            // The null receiver makes this a static call; a null return becomes an empty string.
            propertyValue = cache.method?.invoke(null, prop) as String? ?: ""
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        // An empty result or the sentinel value counts as no value
        if (TextUtils.isEmpty(propertyValue) || ArrayStringDecoder.xorDecode(byteArrayOf(), 207) == propertyValue) {
            propertyValue = ""
        }
        // The key is always written, with an empty value when nothing usable was read.
        result[propertyKey] = propertyValue
        result[ArrayStringDecoder.xorDecode(byteArrayOf(), 132)] = RomDetector.current().name
        result[StringDecoder.decrypt(byteArrayOf(), 203)] = AppInitializer.statusText()
        return result
    }
}
