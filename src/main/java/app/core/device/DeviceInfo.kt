package app.core.device

import android.content.Context
import android.os.Build
import android.provider.Settings

/** The device values the ad guard's report takes. */
object DeviceInfo {

    /** Whether the app runs on an emulator, as the build values tell. */
    @JvmStatic
    fun checkEnvironment(context: Context): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.contains("sdk")
    }

    /** The device's Android id; empty when the system gives none. */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
