package app.device.info.util

import android.os.Build

/**
 * What the weather base needs to know of the device it runs on.
 */
object DeviceUtil {

    /** Maker, model and system level of this device. */
    data class Profile(val manufacturer: String, val model: String, val sdkInt: Int)

    @JvmStatic
    fun createProfile(): Profile =
        Profile(Build.MANUFACTURER ?: "", Build.MODEL ?: "", Build.VERSION.SDK_INT)

    /**
     * True on the makers whose systems start the next activity before finished ones are gone,
     * so that the caller waits a moment after finishing them.
     */
    @JvmStatic
    fun needsFinishDelay(): Boolean {
        val maker = (Build.MANUFACTURER ?: "").lowercase()
        return maker == "vivo" || maker == "oppo"
    }
}
