/*
 * Tests the scan for package files on external storage, the recursive collector it is built on,
 * the package cache directory and the check that picks out downloaded packages whose app is
 * already installed. Robolectric's ShadowEnvironment mounts the storage, and its shadow package
 * manager answers archive and install lookups, so the files written under the storage root are
 * what the code sees. In a scan entry, version holds the file path, updateTime the size in bytes
 * and category the size as text.
 */
package app.storage3

import android.os.Environment
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.PackageDirs
import app.util.text.codec.bytes.ArrayStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.caton.popup.scenes.ApkUselessCheckLambda
import app.caton.popup.scenes.ApkUselessPopupScenes
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkScannerTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Before
    fun setUp() {
        // The application is put into AppHolder before each test, so code that reads it finds this
        // run's application.
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun theScanListsEachFileOfTheExternalStorageWithItsPathAndSize() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory()
        File(root, "Download").mkdirs()
        // A size of 2048 bytes makes the size text easy to check: 2048 / 1024 = 2.0, shown as
        // "2.0KB".
        File(root, "Download/game.apk").writeBytes(ByteArray(2048))
        File(root, "tool.apk").writeBytes(ByteArray(10))

        // The suffix filter is a hidden string, empty here, so every file counts.
        val entries = ApkScanner.scanApks().sortedBy { it.version }

        val paths = entries.map { it.version }
        assertTrue(paths.toString(), paths.contains(File(root, "Download/game.apk").path))
        val game = entries.first { it.version.endsWith("game.apk") }
        assertEquals(2048L, game.updateTime)
        assertEquals("2.0KB", game.category)
        // No archive info is registered for this file, so its package name stays the empty string.
        assertEquals("", game.packageName)
    }

    @Test
    fun collectingWalksTheFoldersAndKeepsTheMatchingFiles() {
        File(temp.root, "a/b").mkdirs()
        // The upper-case suffix shows that the filter ignores case, and the file two levels down
        // shows that the walk goes into subfolders.
        File(temp.root, "a/b/one.APK").writeText("x")
        File(temp.root, "a/two.apk").writeText("x")
        // notes.txt lacks the suffix and is left out.
        File(temp.root, "a/notes.txt").writeText("x")
        val found = mutableListOf<File>()

        ApkScanner.collectFiles(found, temp.root, ApkScanner.SuffixFilter(".apk"))

        assertEquals(listOf("one.APK", "two.apk"), found.map { it.name }.sorted())
        // A folder that does not exist adds nothing and throws nothing. found keeps its two files
        // because collectFiles appends to the list it is given.
        ApkScanner.collectFiles(found, File(temp.root, "missing"), ApkScanner.SuffixFilter(".apk"))
        assertEquals(2, found.size)
    }

    @Test
    fun thePackageCacheDirIsMadeUnderTheExternalStorage() {
        // The storage state is compared with a hidden string: the test sets it the same way.
        ShadowEnvironment.setExternalStorageState(ArrayStringDecoder.decode(byteArrayOf(), 135))
        val root = Environment.getExternalStorageDirectory().absolutePath

        val dir = PackageDirs.cacheDir

        // cacheDir is a path string. The three checks are that it lies under the storage root,
        // that it contains the app's package name and that it has been created on disk.
        assertTrue(dir, dir.startsWith(root))
        assertTrue(dir, dir.contains(RuntimeEnvironment.getApplication().packageName))
        assertTrue(File(dir).isDirectory)
    }

    @Test
    fun aNewApkCountsAsUselessOnlyWhenItsAppIsInstalled() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory()
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Each call writes a 16-byte file, registers archive info for its path with the shadow
        // package manager and, when asked, installs that package. This lets the check match an
        // archive to an installed app by package name.
        fun apk(fileName: String, pkg: String, installed: Boolean) {
            val file = File(root, fileName).apply { writeBytes(ByteArray(16)) }
            val info = PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Label of $pkg" }
            }
            packageManager.setPackageArchiveInfo(file.path, info)
            if (installed) packageManager.installPackage(info)
        }
        apk("installed.apk", "com.example.installed", installed = true)
        apk("fresh.apk", "com.example.fresh", installed = false)
        val scene = ApkUselessPopupScenes()

        // the check's text colour is a hidden string: the kept list is set before it is parsed
        runCatching { ApkUselessCheckLambda(scene).checkUselessApk() }

        // Only the installed package is kept: an archive whose app is already on the device counts
        // as useless, while one whose app is not installed stays out.
        assertEquals(listOf("com.example.installed"), scene.getApkList()!!.map { it.packageName })
    }
}
