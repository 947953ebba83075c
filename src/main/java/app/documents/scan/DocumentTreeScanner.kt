/*
 * Walks document trees granted through the storage access framework to find files under each
 * package's junk target folders, and reports them per package as media sections. startScan goes
 * package by package and reads a saved tree URI from shared preferences. scanRootTree then picks
 * the child folder named for the package, and scanFolders descends only into children whose id
 * appears in some junk item's normalized target path. Once a child matches a target exactly,
 * processDocumentTree reports every file and empty folder below it. All items flow into one
 * callback, and the inherited running flag is checked at each level so that a stop ends the walk
 * early.
 */
package app.documents.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import app.activity.tracker.storage.AppHolder
import app.junk.model.JunkItem
import app.image.core.target.TargetUtils
import media.model.BiActionCallback
import media.model.MediaItem
import media.model.MediaSection
import app.util.strings.concat.StringConcat
import support.text.StringDecoder
import media.model.ActionCallback
import kotlin.jvm.internal.Ref.LongRef
import o000Oo0O.oO0OooOO.o0o000oO

class DocumentTreeScanner : BaseScanner() {

    /**
     * Recursive descent toward target folders. If a child's id is contained in a junk item's
     * normalized target and equals it exactly, everything under the child is scanned; if it is
     * only contained, the walk recurses into that child; children that match no item are skipped.
     * Example: with target "a/b/c", child "a/b" recurses and child "a/b/c" is scanned.
     */
    fun scanFolders(
        context: Context,
        documentTreeUri: Uri,
        summaryPkg: String,
        folderJunkItems: List<JunkItem>,
        mediaItemResultCallback: BiActionCallback<String, MediaItem>
    ) {
        // Any exception, including a null tree from fromTreeUri, ends only this call and is
        // logged. Unvisited siblings at this level are skipped, while the callers above carry on.
        try {
            val documentFolder = DocumentFile.fromTreeUri(context, documentTreeUri)!!

            for (file in documentFolder.listFiles()) {
                if (!running.get()) return
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 198),
                    o0o000oO.oOOOO00O(byteArrayOf(), 253) + file.name + o0o000oO.oOOOO00O(byteArrayOf(), 61) +
                        file.uri + StringDecoder.decode(byteArrayOf(), 34) + file.isDirectory
                )
                val fileTitle = DocumentsContract.getDocumentId(file.uri)
                Log.d(o0o000oO.oOOOO00O(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 229) + fileTitle)
                // Only the first matching item is used, so other items sharing this prefix are not
                // considered for this child.
                val byFileTitle = fileTitle.let { findByDocumentId(it, folderJunkItems) }
                if (byFileTitle != null) {
                    if (fileTitle == normalize(TargetUtils.getTargetPath(byFileTitle))) {
                        Log.d(
                            StringDecoder.decode(byteArrayOf(), 191),
                            StringDecoder.decode(byteArrayOf(), 105) + byFileTitle.size +
                                o0o000oO.oOOOO00O(byteArrayOf(), 83)
                        )
                        scanRoot(
                            context,
                            fileTitle,
                            file.uri,
                            summaryPkg,
                            byFileTitle,
                            mediaItemResultCallback
                        )
                    } else {
                        Log.d(
                            o0o000oO.oOOOO00O(byteArrayOf(), 89),
                            o0o000oO.oOOOO00O(byteArrayOf(), 227) + byFileTitle.size
                        )
                        scanFolders(
                            context, file.uri,
                            summaryPkg, folderJunkItems, mediaItemResultCallback
                        )
                    }
                }

            }
        } catch (ex: Exception) {
            Log.d(o0o000oO.oOOOO00O(byteArrayOf(), 34), o0o000oO.oOOOO00O(byteArrayOf(), 23) + ex.message + "}")
        }
    }

    /**
     * Returns the first item in list order whose normalized target path contains id as a
     * substring, or null. This is not a path-boundary check: id "a/b" also matches target "a/bc",
     * and an empty id matches the first item.
     */
    fun findByDocumentId(id: String, junkArray: List<JunkItem>): JunkItem? {
        for (junkItem in junkArray) {
            if (normalize(TargetUtils.getTargetPath(junkItem)).contains(id)) {
                return junkItem
            }
        }
        return null
    }


    /**
     * Builds its result from a fresh builder via concatDecoded and accepts null input. It is
     * applied to every target path before that path is compared with a raw document id.
     */
    fun normalize(input: String?): String {
        val builder = StringBuilder()
        return StringConcat.concatDecoded(byteArrayOf(), 158, builder, input)
    }

    /**
     * Collecting callback for one package. It appends each item and adds the item's size into the
     * shared LongRef, which startScan reads as the section total; the package argument is ignored.
     */
    private class ResultCollector(
        private val list: MutableList<MediaItem>,
        private val ref: LongRef
    ) : BiActionCallback<String, MediaItem> {
        override fun accept(pkg: String, item: MediaItem) {
            list.add(item)
            ref.element += item.size.toLong()
        }
    }

    /**
     * Emits one MediaSection per map key, passing i as every section's first argument.
     */
    override fun startScan(
        hashSet: Map<String, List<JunkItem>>,
        resultCallback: ActionCallback<MediaSection>,
        i: Int
    ) {
        // A pending cancel is consumed here: the flag is cleared and the call does nothing, so the
        // next call scans normally.
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }
        running.set(true)
        val currentTimeMillis = System.currentTimeMillis()


        val iterator = hashSet.entries.iterator()
        while (iterator.hasNext()) {
            // Stopping between packages returns without further sections or the final timing log.
            if (!running.get()) {
                return
            }
            val (key, value) = iterator.next()
            val list: MutableList<MediaItem> = ArrayList()

            val j = LongRef()
            // Shadows the outer start time so that the per-package log times only this package;
            // the outer value feeds the final log.
            val currentTimeMillis = System.currentTimeMillis()

            val context = AppHolder.context

            val resultCollector = ResultCollector(list, j)
            val grantedUriPermission = context
                .getSharedPreferences(o0o000oO.oOOOO00O(byteArrayOf(), 176), Context.MODE_PRIVATE)
                .getString(o0o000oO.oOOOO00O(byteArrayOf(), 196), "")
            // Without this saved value the tree walk is skipped, but a section with no items and a
            // zero total is still emitted.
            if (!grantedUriPermission.isNullOrEmpty()) {
                try {
                    val externalStoragePath = AppHolder.context
                        .getSharedPreferences(o0o000oO.oOOOO00O(byteArrayOf(), 181), Context.MODE_PRIVATE)
                        .getString(o0o000oO.oOOOO00O(byteArrayOf(), 28), "")
                    // A missing tree throws from the !! and is caught below, so one bad URI
                    // empties only this package's section.
                    val treeUri: Uri? = DocumentFile.fromTreeUri(context, Uri.parse(externalStoragePath))!!.uri
                    if (treeUri != null) {
                        scanRootTree(context, treeUri, key, value, resultCollector)
                    }
                } catch (ex: Exception) {
                    Log.d(o0o000oO.oOOOO00O(byteArrayOf(), 113), o0o000oO.oOOOO00O(byteArrayOf(), 71) + ex.message)
                }
            }

            // Stays null when the package is not installed, and the section is then built without
            // an icon.
            var readApplicationIcon: Drawable? = null
            try {
                val packageInfo = context.packageManager.getPackageInfo(key, 0)
                readApplicationIcon = packageInfo.applicationInfo!!.loadIcon(context.packageManager)
            } catch (_: PackageManager.NameNotFoundException) {
            }

            // Items reported more than once are kept only the first time
            val uniqueItems = ArrayList<MediaItem>()
            // For files the path is the document id, and the first occurrence in discovery order
            // is kept.
            uniqueItems.addAll(list.distinctBy { it.path })
            val builder = StringBuilder()
            StringConcat.appendDecoded(byteArrayOf(), 42, builder, key)
            Log.d(
                StringDecoder.decode(byteArrayOf(), 75),
                builder.append(StringDecoder.decode(byteArrayOf(), 221))
                    .append(System.currentTimeMillis() - currentTimeMillis)
                    .append(o0o000oO.oOOOO00O(byteArrayOf(), 168))
                    .append(j.element).toString()
            )
            // The section carries the key as its name, the collector's summed size and the
            // deduplicated items.
            resultCallback.accept(
                MediaSection(
                    i,
                    "",
                    key,
                    readApplicationIcon,
                    j.element,
                    null,
                    uniqueItems
                )
            )

        }
        Log.d(
            o0o000oO.oOOOO00O(byteArrayOf(), 48),
            o0o000oO.oOOOO00O(byteArrayOf(), 21) + (System.currentTimeMillis() - currentTimeMillis) +
                StringDecoder.decode(byteArrayOf(), 106) + this
        )
    }

    /**
     * Looks only at the tree's immediate children. It starts scanFolders at each directory whose
     * id equals a fixed prefix plus "/" plus the package name, so nothing outside that package
     * folder is searched.
     */
    fun scanRootTree(
        context: Context,
        treeUri: Uri,
        pkg: String,
        folderJunkItems: List<JunkItem>,
        resultCallback: BiActionCallback<String, MediaItem>
    ) {
        val listFiles = DocumentFile.fromTreeUri(context, treeUri)!!.listFiles()
        for (file in listFiles) {
            if (!running.get()) {
                return
            }
            if (file.isDirectory) {
                val documentId = DocumentsContract.getDocumentId(file.uri)
                if (documentId == o0o000oO.oOOOO00O(byteArrayOf(), 143) + "/" + pkg) {
                    Log.d(o0o000oO.oOOOO00O(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 150) + pkg)
                    scanFolders(context, file.uri, pkg, folderJunkItems, resultCallback)
                }
            }
        }
    }

    /**
     * Delegates straight to processDocumentTree with the same tree, package, junk item and
     * callback.
     */
    fun scanRoot(
        context: Context,
        type: String,
        treeUri: Uri,
        pkg: String,
        junkItem: JunkItem,
        resultCallback: BiActionCallback<String, MediaItem>
    ) {
        val currentTimeMillis = System.currentTimeMillis()

        val treeDocumentFile = DocumentFile.fromTreeUri(context, treeUri)

        processDocumentTree(context, treeUri, pkg, junkItem, resultCallback)
    }

    /**
     * Reports everything below a matched target. Files become entries tagged with the junk item's
     * type and subtype, using 0 when either is null, with their document id as the path.
     * Subfolders are walked recursively with no depth limit.
     */
    fun processDocumentTree(
        context: Context,
        treeUri: Uri,
        pkg: String,
        junkItem: JunkItem,
        resultCallback: BiActionCallback<String, MediaItem>
    ) {
        if (!running.get()) {
            return
        }

        val folder = DocumentFile.fromTreeUri(context, treeUri)!!
        val listFiles = folder.listFiles()

        // An empty folder is reported as an entry of its own
        if (folder.isDirectory && listFiles.size == 0) {
            // The entry uses type and subtype 7 and the item's target path (empty when null), not
            // the folder's own id.
            resultCallback.accept(
                pkg,
                newEntry(
                    7,
                    7,
                    pkg,
                    junkItem.packageName,
                    folder.name,
                    TargetUtils.getTargetPath(junkItem) ?: "",
                    folder.length(),
                    treeUri
                )
            )
        }

        // Folders with more than 20 subfolders are not scanned
        if (listFiles.count { it.isDirectory } > 20) return

        // This loop is reached only when at most 20 children are directories. Above that count the
        // check returns first, so files sitting directly in such a folder are not reported either.
        for (str in listFiles) {
            val documentIdOf = DocumentsContract.getDocumentId(str.uri)
            // Any child that DocumentFile does not report as a file goes to the else branch and is
            // walked as a tree.
            if (str.isFile) {
                newEntry(
                    junkItem.type ?: 0,
                    junkItem.subtype ?: 0,
                    pkg,
                    junkItem.packageName,
                    str.name,
                    documentIdOf,
                    str.length(),
                    str.uri
                ).apply {
                    resultCallback.accept(
                        pkg,
                        this
                    )
                }
            } else {
                processDocumentTree(
                    context,
                    str.uri,
                    pkg,
                    junkItem,
                    resultCallback
                )
            }
        }
    }

}
