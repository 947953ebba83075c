/*
 * Looks up stored rows for the single package in tag, tidies each row's description and file path,
 * and groups the rows by name in first-seen order, with a header JunkItem at the start of each
 * group. Every package string that is not already a group key gets a header-only group carrying
 * the installed app's label. The groups go to a scanner chosen by SDK level, together with the
 * caller's callback. canHandle separately deletes each item path in a section.
 */
package app.loader.apps

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.common.base.core.di.holder.ComponentHolder
import app.junk.db.DatabaseHolder
import app.documents.scan.CacheScanner
import app.documents.scan.DocumentTreeScanner
import app.documents.scan.ScanSink
import app.junk.model.JunkItem
import media.model.MediaSection
import app.image.util.RequestUtils
import app.image.util.request.AbstractRequestHandler
import app.activity.tracker.storage.StorageUtils
import app.image.core.target.TargetUtils
import app.util.text.codec.bytes.ArrayStringDecoder
import app.util.text.markup.html.HtmlFormatter
import support.text.StringDecoder
import media.model.ActionCallback

class AppListLoader(
    @JvmField var tag: String,
    display: String,
) : AbstractRequestHandler() {

    /**
     * Assigned in handleAsync only after the query returned rows, so reading it before then
     * throws.
     */
    lateinit var store: ScanSink

    /**
     * A null item list skips the loop and yields true; the first failing delete stops the rest and
     * yields false.
     */
    override fun canHandle(section: MediaSection): Boolean = try {
        section.items?.forEach { StorageUtils.delete(it.path) }
        true
    } catch (e: Exception) {
        false
    }

    override fun handleAsync(callback: ActionCallback<MediaSection>): Boolean {
        // An empty tag returns false without calling the callback.
        if (tag.isNullOrEmpty()) return false

        val packages = mutableListOf(tag)

        val database = DatabaseHolder.databaseLazy.value.lazyDatabase
        val rawSnap = database.database.queryPackages(packages)
        // Only non-empty values are rewritten in place; null or empty fields stay as they are.
        rawSnap?.forEach { item ->
            item.description?.let { if (it.isNotEmpty()) item.description = HtmlFormatter.htmlLite(it).replace(ArrayStringDecoder.decode(byteArrayOf(), 247), "") }
            item.filePath?.let { if (it.isNotEmpty()) item.filePath = HtmlFormatter.htmlLite(it).replace(StringDecoder.decode(byteArrayOf(), 122), "") }
        }
        Log.i(StringDecoder.decode(byteArrayOf(), 193) + tag, StringDecoder.decode(byteArrayOf(), 104) + rawSnap?.size)

        // With no rows, the callback receives an empty MediaSection and no scan starts.
        if (rawSnap.isNullOrEmpty()) {
            Log.e(ArrayStringDecoder.decode(byteArrayOf(), 120) + tag, StringDecoder.decode(byteArrayOf(), 194))
            callback.accept(MediaSection(null, "", "", null, 0L, null, null))
            return false
        }

        store = if (android.os.Build.VERSION.SDK_INT >= 30) {
            DocumentTreeScanner()
        } else {
            CacheScanner()
        }

        // The header item is built only when a name is first seen, so repeated names share one
        // group and one header.
        val initialStoreState = LinkedHashMap<String, MutableList<JunkItem>>()
        for (item in rawSnap) {
            val group = initialStoreState.getOrPut(RequestUtils.getNonEmptyName(item)) {
                val name = RequestUtils.getNonEmptyName(item)
                mutableListOf(
                    JunkItem(0L, name, item.label, 1, 0, ArrayStringDecoder.decode(byteArrayOf(), 18), StorageUtils.buildAppDirPath(name), "", 1)
                )
            }
            val appDir = StorageUtils.buildAppDirPath(RequestUtils.getNonEmptyName(item))
            val target = TargetUtils.getTargetPath(item)
            // Entries located inside the app's own directory are not added to the group
            if (target == null || !target.startsWith(appDir, true)) {
                group.add(item)
            }
        }

        // Keys are names taken from the rows, so the tag is seeded here whenever no row produced
        // it as a name; a package that is not installed gets an empty label.
        fun seedOthers(map: MutableMap<String, MutableList<JunkItem>>) {
            for (pkg in packages) {
                if (map.containsKey(pkg)) continue
                val ctx = ComponentHolder.baseAppComponent.context()
                val label = try {
                    val packageInfo = ctx.packageManager.getPackageInfo(pkg, 0)
                    try {
                        packageInfo.applicationInfo!!.loadLabel(ctx.packageManager)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }.toString()

                map[pkg] = mutableListOf(
                    JunkItem(0L, pkg, label, 1, 0, ArrayStringDecoder.decode(byteArrayOf(), 192), StorageUtils.buildAppDirPath(pkg), "", 1)
                )
            }
        }

        seedOthers(initialStoreState)

        // The callback is passed on, so results reach the caller through the scanner, and true
        // only means the scan was started.
        store.startScan(initialStoreState, callback, 1)
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 212)
        }
    }
}
