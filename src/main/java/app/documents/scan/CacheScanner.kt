/*
 * Walks the storage directories named by junk entries and reports their files grouped by package.
 * startScan resolves each entry's relative path under external storage. collectFiles recurses into
 * that path, filling a shared list and adding up file lengths through a callback. The list is then
 * deduplicated by path and sent as one MediaSection per group, together with the package icon.
 * Clearing running stops the scan between groups, and a set cancelled flag makes the next call
 * return at once.
 */
package app.documents.scan

import android.content.pm.PackageManager
import android.util.Log
import app.activity.tracker.storage.StorageUtils
import app.activity.tracker.storage.AppHolder
import app.image.core.target.TargetUtils
import app.junk.model.JunkItem
import app.text.bytes.ByteStrings
import java.io.File
import media.model.ActionCallback
import media.model.MediaItem
import media.model.MediaSection

class CacheScanner : BaseScanner() {

    companion object {
        private val STATIC_TEXT = ByteStrings.decode(byteArrayOf(), 20)
    }

    // Adds every file below the directory; an empty or unreadable directory becomes one entry itself.
    fun collectFiles(
        out: MutableList<MediaItem>,
        file: File,
        group: String,
        info: JunkItem,
        lenCallback: ActionCallback<Long>
    ) {
        if (!file.isDirectory) return
        val children = file.listFiles()
        // listFiles returning null for an unreadable directory and an empty result both land here.
        // The directory is reported under fixed type and subtype 7, and its own length is counted.
        if (children.isNullOrEmpty()) {
            out.add(
                newEntry(
                    7,
                    7,
                    group,
                    info.packageName,
                    file.name,
                    file.path,
                    file.length(),
                    null
                )
            )
            lenCallback.accept(file.length())
            return
        }
        for (child in children) {
            if (child.isDirectory) {
                // The same list and callback are passed down, so entries and totals gather across
                // the whole tree.
                collectFiles(out, child, group, info, lenCallback)
            } else {
                val len = child.length()
                lenCallback.accept(len)
                out.add(
                    newEntry(
                        info.type ?: 0,
                        info.subtype ?: 0,
                        group,
                        info.packageName,
                        child.name,
                        child.path,
                        len,
                        null
                    )
                )
            }
        }
    }

    // Scans each group's paths and reports one section per group through the callback.
    override fun startScan(
        groups: Map<String, List<JunkItem>>,
        onItem: ActionCallback<MediaSection>,
        sectionType: Int
    ) {
        if (cancelled.get()) {
            // A pending cancel is consumed: this call does nothing and clears the flag, so the
            // call after it scans normally.
            cancelled.set(false);return
        }
        running.set(true)
        val external = StorageUtils.getExternalStoragePath()
        // Without an external storage path nothing is reported, not even empty sections.
        if (external.isEmpty()) {
            Log.e(ByteStrings.decode(byteArrayOf(), 217), ByteStrings.decode(byteArrayOf(), 145));return
        }
        for ((group, items) in groups) {
            if (!running.get()) break
            var groupName = ""
            var totalSize = 0L
            val list = ArrayList<MediaItem>()
            for (info in items) {
                // The section title is the first non-empty label in the group.
                if (groupName.isEmpty()) groupName = info.label.orEmpty()
                // An entry with a null or empty relative path, or a directory that doesn't exist,
                // adds nothing.
                val rel = TargetUtils.getTargetPath(info) ?: continue
                if (rel.isEmpty()) continue
                val dir = File(external, rel)
                if (!dir.exists()) continue
                collectFiles(list, dir, group, info, object : ActionCallback<Long> {
                    override fun accept(`val`: Long) {
                        totalSize += `val`
                    }
                })
            }
            val ctx = AppHolder.context
            val icon = try {
                ctx.packageManager.getPackageInfo(group, 0).applicationInfo?.loadIcon(ctx.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            val merged = ArrayList<MediaItem>()
            val seenPaths = HashSet<String?>()
            val dedupedItems = ArrayList<MediaItem>()
            for (item in list) {
                // HashSet.add returns false for a path already seen, so only the first entry per
                // path is kept. For example, two entries pointing at the same folder yield one
                // copy of each file.
                if (seenPaths.add(item.path)) {
                    dedupedItems.add(item)
                }
            }
            merged.addAll(dedupedItems)
            // A section is sent for every group reached, even when its list is empty.
            onItem.accept(
                MediaSection(sectionType, groupName, group, icon, totalSize, null, merged)
            )
        }
    }
}
