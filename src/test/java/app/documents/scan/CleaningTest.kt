/*
 * Builds a small folder tree under the app's files directory and checks what
 * CacheScanner.collectFiles does with it. The scanner should report the tree's files and empty
 * folders as MediaItem entries and add their sizes through an ActionCallback, and
 * StorageUtils.delete should then remove every reported path. The last test goes through the junk
 * database instead: it inserts one rule row, reads it back by package, turns it into a folder with
 * TargetUtils.getTargetPath and scans that folder. AppHolder.application must be set before the
 * tree is made, because the root is found through AppHolder.context.
 */
package app.documents.scan

import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.StorageUtils
import android.content.ContentValues
import app.image.core.target.TargetUtils
import app.junk.db.DatabaseHolder
import app.junk.model.JunkItem
import com.vellafen.api.db.JunkDatabase
import media.model.ActionCallback
import media.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleaningTest {

    /**
     * Root of the tree for one package, made again before each test.
     */
    private lateinit var root: File

    @Before
    fun makeFiles() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        root = File(AppHolder.context.filesDir, "junk/com.example.app")
        // The tree holds cache/a/one.tmp of 100 bytes, cache/two.log of 250 bytes and an empty
        // folder, so the two files add up to 350 bytes.
        File(root, "cache/a").mkdirs()
        File(root, "cache/a/one.tmp").writeBytes(ByteArray(100))
        File(root, "cache/two.log").writeBytes(ByteArray(250))
        File(root, "empty").mkdirs()
    }

    /**
     * The rule the scans run with; its type 3 and subtype 4 come back as each file item's position
     * and count.
     */
    private fun junk() = JunkItem(
        title = "cache", label = "Example", type = 3, subtype = 4,
        packageName = "com.example.app", description = "", size = 1
    )

    @Test
    fun scanFindsTheFilesGivenAndTheyAreDeleted() {
        val found = ArrayList<MediaItem>()
        var total = 0L
        CacheScanner().collectFiles(found, root, "com.example.app", junk(), ActionCallback<Long> { total += it })

        // Only files are keyed by name here; the empty folder is checked on its own further down.
        val files = found.filter { File(it.path).isFile }.associateBy { File(it.path).name }
        assertEquals(setOf("one.tmp", "two.log"), files.keys)
        // The empty folder counts with its own length
        assertEquals(350L + File(root, "empty").length(), total)
        assertEquals(3, files.getValue("one.tmp").position)
        assertEquals(4, files.getValue("one.tmp").count)
        // An empty folder is reported as an entry of its own, of type 7
        val empty = found.single { File(it.path).name == "empty" }
        assertEquals(7, empty.position)

        // Deleting every reported path, the folder entry included, must succeed, and none of the
        // three paths may be left.
        for (item in found) {
            assertTrue(StorageUtils.delete(item.path))
        }
        assertFalse(File(root, "cache/a/one.tmp").exists())
        assertFalse(File(root, "cache/two.log").exists())
        assertFalse(File(root, "empty").exists())
    }

    @Test
    fun aPlainFileIsNoFolderToScan() {
        val found = ArrayList<MediaItem>()
        // A file given as the root yields no items.
        CacheScanner().collectFiles(found, File(root, "cache/two.log"), "com.example.app", junk(), ActionCallback<Long> { })
        assertTrue(found.isEmpty())
    }

    @Test
    fun theJunkRulesOfAPackageLeadTheScanToItsFolder() {
        // Reading the lazy database first opens it, ahead of the raw insert through
        // JunkDatabase.instance.
        DatabaseHolder.databaseLazy.value.lazyDatabase.database
        JunkDatabase.instance!!.writableDatabase.insert("junk_items", null, ContentValues().apply {
            put("title", "cache")
            put("label", "Example")
            put("type", 3)
            put("subtype", 4)
            put("package_name", "com.example.app")
            // file_path is relative to the files directory and names the same cache folder that
            // makeFiles fills.
            put("file_path", "junk/com.example.app/cache")
            put("size", 1)
        })

        // Only one of the two packages asked for has a row, so a single rule comes back.
        val rules = DatabaseHolder.databaseLazy.value.lazyDatabase.database.queryPackages(listOf("com.example.app", "other"))!!
        assertEquals(1, rules.size)
        val found = ArrayList<MediaItem>()
        for (rule in rules) {
            val dir = File(AppHolder.context.filesDir, TargetUtils.getTargetPath(rule)!!)
            CacheScanner().collectFiles(found, dir, "com.example.app", rule, ActionCallback<Long> { })
        }
        // A scan rooted at cache reaches both files; the empty folder lies outside it.
        assertEquals(setOf("one.tmp", "two.log"), found.map { File(it.path).name }.toSet())
    }
}
