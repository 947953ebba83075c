/*
 * Reads a string value from the application's manifest meta-data and keeps each found value in a
 * process-wide map, so repeated lookups of a key skip the PackageManager query. Misses and
 * failures are not stored, so they are retried on every call.
 */
package app.runtime

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

internal object MetaDataReader {
    private val metaCache = HashMap<String, String>(8)
    fun readMetaData(context: Context, key: String, def: String?): String? {
        val cacheVal = metaCache[key]
        if (cacheVal != null) {
            return cacheVal
        }
        try {
            val packageManager: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            applicationInfo.metaData?.let {
                // Any meta-data type is stored through toString, so an integer 42 comes back as
                // "42".
                it[key]?.toString()?.let { metaData ->
                    metaCache[key] = metaData
                    return metaData
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the key is absent, its value is null, or the lookup threw. def may be null
        // here, which readMetaDataOrDefault turns into its default.
        return def
    }
    fun readMetaDataOrDefault(context: Context, metaDataName: String, default: String): String = readMetaData(context, metaDataName, default) ?: default
}
