package app.runtime

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The ApplicationInfo of the APK file at [archivePath], with its source paths pointed at the
 * file so that its label and icon can be loaded; null when the file is no readable APK.
 */
fun archiveInfo(context: Context, archivePath: String): ApplicationInfo? {
    val info = context.packageManager.getPackageArchiveInfo(archivePath, 0)?.applicationInfo ?: return null
    info.sourceDir = archivePath
    info.publicSourceDir = archivePath
    return info
}
