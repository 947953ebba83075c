/*
 * Finds package archives on external storage and turns each one into an `AppEntry` for display.
 * `scanApks` walks the storage tree depth-first through `collectFiles`, keeping directories and
 * files whose names match a suffix. It then reads each archive's label, icon and package name
 * through `archiveInfo`, alongside the file's size and modification time. Everything runs
 * synchronously on the calling thread.
 */
package app.storage3

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Environment
import app.about.util.AppLog
import app.data.dao.AppEntry
import com.common.base.core.di.holder.ComponentHolder
import com.common.util.format.file.size.SizeFormatter
import app.runtime.archiveInfo
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import java.io.File
import java.io.FileFilter

object ApkScanner {

    private val TAG = ArrayStringDecoder.decode(byteArrayOf(),141)

    fun scanApks(): List<AppEntry> {
        val apkFiles = mutableListOf<File>()
        // When external storage is not mounted, the path is empty; `File("")` does not exist, so
        // the scan returns an empty list.
        val baseDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""

        // The filter also admits directories, which is what lets `collectFiles` descend into
        // subfolders.
        collectFiles(apkFiles, File(baseDir), SuffixFilter(ArrayStringDecoder.decode(byteArrayOf(),121)))

        return apkFiles.map { file ->
            AppLog.logError(
                ArrayStringDecoder.decode(byteArrayOf(),216),
                StringDecoder.decode(byteArrayOf(),150) + file.path
            )
            val pkgPath = file.path

            // Label, icon and package name each resolve the archive's ApplicationInfo separately
            val labelContext: Context = ComponentHolder.baseAppComponent.application()
            val labelInfo: ApplicationInfo? = archiveInfo(labelContext, pkgPath)
            // Any archive that `archiveInfo` cannot resolve still yields an entry, with an empty
            // label, a null icon and an empty package name.
            val name = if (labelInfo != null) {
                labelContext.packageManager.getApplicationLabel(labelInfo).toString()
            } else ""

            val iconContext: Context = ComponentHolder.baseAppComponent.application()
            val iconInfo: ApplicationInfo? = archiveInfo(iconContext, pkgPath)
            val codeIcon: Drawable? = if (iconInfo != null) {
                iconContext.packageManager.getApplicationIcon(iconInfo)
            } else null

            val application: Application = ComponentHolder.baseAppComponent.application()
            val packageInfo: ApplicationInfo? = archiveInfo(application, pkgPath)
            val packageName = if (packageInfo != null) {
                packageInfo.packageName ?: ""
            } else ""

            val rawSize = file.length()
            val prettySize = SizeFormatter.format(file.length())
            // `AppEntry` fields are reused here: `version` holds the file path, `firstInstallTime`
            // the last-modified millis, `updateTime` the byte size and `category` the formatted
            // size.
            AppEntry(
                label = name,
                packageName = packageName,
                version = pkgPath,
                firstInstallTime = file.lastModified(),
                icon = codeIcon,
                updateTime = rawSize,
                category = prettySize
            )
        }
    }

    /**
     * Appends every regular file under `root` to `acc`. A missing or null root adds nothing, and a
     * root that is itself a file is added without checking the filter. Directories that
     * `listFiles` cannot read return null and are skipped.
     */
    fun collectFiles(acc: MutableList<File>, root: File?, filter: FileFilter) {
        if (root == null || !root.exists()) return
        if (root.isFile) {
            acc.add(root)
        } else {
            root.listFiles(filter)?.forEach { collectFiles(acc, it, filter) }
        }
    }

    fun delete(ctx: Context, archivePath: String) {
    }

    class SuffixFilter(val suffix: String) : FileFilter {
        /**
         * Rejects a null file; a name passes when it ends with the suffix in any letter case.
         */
        override fun accept(f: File?) = f?.let {
            it.isDirectory || it.name.endsWith(suffix, ignoreCase = true)
        } ?: false
    }
}
