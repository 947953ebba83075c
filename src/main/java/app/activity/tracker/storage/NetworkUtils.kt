/*
 * Reports whether the device has a usable network, reading the connectivity service from
 * AppHolder.application, so AppHolder must be initialised before this property is read.
 */
package app.activity.tracker.storage

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.text.bytes.ByteStrings

/**
 * 网络工具
 */
object NetworkUtils {
    /**
     * 网络是否可用
     * @return 是否可用
     */
    val isNetworkAvailable: Boolean
        get() {
            try {
                val cm = AppHolder.application.getSystemService(ByteStrings.decode(byteArrayOf(), 13)) as ConnectivityManager
                // From Android 10 the active network's capabilities are checked for a cellular,
                // Wi-Fi or Ethernet transport; older versions rely on the connected flag of the
                // active NetworkInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val activeNetwork = cm.activeNetwork
                    val connection = cm.getNetworkCapabilities(activeNetwork)
                    if (connection != null) {
                        // Use this network
                        if (connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        ) {
                            return true
                        }
                    }
                } else {
                    val activeNetwork = cm.activeNetworkInfo?: return false
                    if (activeNetwork.isConnected) {
                        return true
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a failed cast of the system service, is printed and
                // reported as no network.
                e.printStackTrace()
            }
            return false
        }
}
