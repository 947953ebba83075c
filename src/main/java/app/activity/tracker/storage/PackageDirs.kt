/*
 * Builds a per-package directory path under external storage and creates the directory when it is
 * missing.
 */
package app.activity.tracker.storage

import app.debug.cache.AppInitializer
import app.sdk.info.packageName
import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder
import support.strings.StringDecryptorUtil
import java.io.File

object PackageDirs {

    init {
        ByteStrings.decode(byteArrayOf(), 203)
    }

    /**
     * The path is recomputed, and the directory possibly created on disk, on every read, and the
     * value returned is the created directory with one more segment appended.
     */
    val cacheDir: String get() {
        val packageName = AppInitializer.config.packageName
        var rootDır = StorageUtils.getExternalStoragePath()

        // An empty storage path skips both root segments, so the directory is built from an empty
        // root.
        if (rootDır.length > 0) {
            rootDır = ObfuscatedTextDecoder.appendDecoded(
                byteArrayOf(), 40,
                ObfuscatedTextDecoder.builderOf(rootDır).append(File.separatorChar)
                    .append(StringDecryptorUtil.decrypt(byteArrayOf(), 197))
                    .append(File.separatorChar)
            )
        } else {
            rootDır = ""
        }
        if (rootDır.length > 0) {
            // Appending the package name gives each application id its own directory.
            rootDır = ObfuscatedTextDecoder.builderOf(rootDır).append(File.separatorChar).append(packageName).toString()
        } else {
            rootDır = ""
        }
        val dir = ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 222, ObfuscatedTextDecoder.builderOf(rootDır))
        // mkdirs() also creates missing parent directories, and its result is ignored, so the path
        // is returned even if creation fails.
        if (!File(dir).exists()) File(dir).mkdirs()
        return ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 145, ObfuscatedTextDecoder.builderOf(dir))
    }
}
