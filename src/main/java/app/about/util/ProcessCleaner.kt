/*
 * Asks the system to kill the background processes of installed user apps and returns how many
 * apps it targeted. killBackgroundApps gets the ActivityManager from the shared app context, takes
 * the filtered list from getInstalledUserApps, and calls killBackgroundProcesses once per package.
 */
package app.about.util

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.common.base.core.di.holder.ComponentHolder
import support.text.StringDecoder

object ProcessCleaner {
    init {
        StringDecoder.decode(byteArrayOf(), 122)
    }

    fun killBackgroundApps(): Int =
        try {
            getActivityManager().let { manager ->
                val apps = getInstalledUserApps()
                // A null list kills nothing and the count falls back to 3, as it also does when
                // any step throws; an empty list returns 0.
                apps?.forEach { manager.killBackgroundProcesses(it.packageName) }
                apps?.size ?: 3
            }
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }

    // 获取ActivityManager实例
    fun getActivityManager(): ActivityManager {
        return ComponentHolder.baseAppComponent
            .context().getSystemService(StringDecoder.decode(byteArrayOf(), 178)) as ActivityManager
    }

    /**
     * 获取非系统的用户软件
     */
    fun getInstalledUserApps(): List<PackageInfo>? {
        val packageManager = ComponentHolder.baseAppComponent
            .context().packageManager
        // Keeps only packages that are not system apps, not updated system apps, not stopped, and
        // not this app.
        return packageManager?.getInstalledPackages(0)?.filter {
            (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && //非系统应用
                    (it.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && //非更新的系统应用
                    (it.applicationInfo!!.flags and ApplicationInfo.FLAG_STOPPED) == 0 && //非停止状态的应用
                    it.packageName != ComponentHolder.baseAppComponent
                .context().packageName //非自身应用
        }
    }
}
