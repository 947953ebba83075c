/*
 * Stateless file helpers that turn path strings into File objects and delete files, removing
 * directories depth-first. They also build an app directory path and read the external storage
 * root.
 */
package app.activity.tracker.storage

import android.os.Environment
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder
import java.io.File

object StorageUtils {
    fun delete(filePath: String?): Boolean {
        return delete(toFile(filePath))
    }

    fun toFile(filePath: String?): File? {
        // Null and empty paths both give null, so delete(String) then returns false.
        return if (filePath != null && filePath.isNotEmpty()) File(filePath) else null
    }

    fun buildAppDirPath(outputFileName: String): String {
        return ObfuscatedTextDecoder.decode(
            byteArrayOf(),
            22, StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 135))
                .append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 33))
                .append(File.separatorChar)
                .append(
                    outputFileName
                )
                .append(File.separatorChar)
        )
    }

    fun getExternalStoragePath(): String {
        // The storage root is returned only when the reported state equals a decoded string.
        // Otherwise the result is an empty string.
        return if (ArrayStringDecoder.decode(byteArrayOf(), 135) == Environment.getExternalStorageState()) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            return deleteRecursively(file)
        }
        // A missing file counts as deleted. An existing entry that is not a regular file returns
        // false.
        return !file.exists() || (file.isFile && file.delete())
    }

    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val children = file.listFiles()
        // A null listing and an empty directory both skip the loop and go straight to deleting the
        // directory itself.
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    // Stops at the first failed deletion, so children removed earlier stay
                    // removed.
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
        }
        return file.delete()
    }
}
