/*
 * Reads and writes whole text files by path, logging each call through LogChannel and returning
 * null or false rather than throwing. readText opens the file only once it has confirmed the file
 * exists. It checks directly, then through CacheUtils, then, on API 29 and later, by opening the
 * path as a content URI. writeText creates missing parent directories and the file, then
 * overwrites it with UTF-8 bytes.
 */
package app.activity.tracker.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import app.activity.tracker.util.logging.logError
import app.activity.tracker.util.logging.logInfo
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object TextFiles {
    init {
        ArrayStringDecoder.decode(byteArrayOf(), 179)
    }

    @JvmStatic
    fun readText(filePath: String): String? {
        LogChannel.logInfo(
            StringDecoder.decode(byteArrayOf(), 169),
            ArrayStringDecoder.decode(byteArrayOf(), 107) + filePath
        )
        // An empty path is logged and rejected before any File is built.
        if (filePath.isEmpty()) {
            LogChannel.logError(
                ArrayStringDecoder.decode(byteArrayOf(), 113),
                ArrayStringDecoder.decode(byteArrayOf(), 243)
            )
            return null
        }
        val file = File(filePath)
        val context: Context = AppHolder.getContext()
        var exists = file.exists()
        if (!exists) {
            // Falls back to the cached file, then to a content URI on API 29+
            val absolutePath = file.absolutePath
            // CacheUtils maps the absolute path to a file; a null result skips both fallbacks.
            val resolvedFile = CacheUtils.toFile(absolutePath)
            if (resolvedFile != null) {
                if (resolvedFile.exists()) {
                    exists = true
                } else if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        // The descriptor is opened only to show that the URI resolves and is
                        // closed at once. A FileNotFoundException leaves exists false.
                        val uri = Uri.parse(absolutePath)
                        val contentResolver = context.contentResolver
                        val assetFileDescriptor = contentResolver.openAssetFileDescriptor(
                            uri,
                            ArrayStringDecoder.decode(byteArrayOf(), 71)
                        )
                        if (assetFileDescriptor != null) {
                            try {
                                assetFileDescriptor.close()
                            } catch (_: IOException) {
                            }
                            exists = true
                        }
                    } catch (_: FileNotFoundException) {
                    }
                }
            }
        }
        if (!exists) {
            LogChannel.logError(
                ArrayStringDecoder.decode(byteArrayOf(), 213),
                StringDecoder.decode(byteArrayOf(), 90)
            )
            return null
        }
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(file)
            // The buffer is sized by available() and filled by one read call. Its bytes become a
            // String using a charset named by a decoded string.
            val bytes = ByteArray(fileInputStream.available())
            fileInputStream.read(bytes)
            return String(bytes, Charset.forName(StringDecoder.decode(byteArrayOf(), 42)))
        } catch (e: Exception) {
            // Any read failure is printed, the stream is closed in finally, and the method falls
            // through to return null.
            e.printStackTrace()
        } finally {
            try {
                fileInputStream?.close()
            } catch (closeError: Exception) {
                closeError.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun writeText(filePath: String, fileContent: String): Boolean {
        LogChannel.logInfo(
            ArrayStringDecoder.decode(byteArrayOf(), 147),
            StringDecoder.decode(byteArrayOf(), 253) + filePath
        )
        if (filePath.isEmpty()) {
            LogChannel.logError(
                StringDecoder.decode(byteArrayOf(), 215),
                ArrayStringDecoder.decode(byteArrayOf(), 212)
            )
            return false
        }
        val file = File(filePath)
        // The parent directories and the file are created only when missing. Errors there are
        // ignored, so the stream opened below is what reports a failure.
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            runCatching { file.createNewFile() }
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            // Opening with append set to false truncates any existing content before the bytes are
            // written.
            fileOutputStream = FileOutputStream(file, false)
            val bytes = fileContent.toByteArray(Charsets.UTF_8)
            fileOutputStream.write(bytes)
            return true
        } catch (e: Exception) {
            // Write failures are printed and reported as false.
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.close()
            } catch (closeError: Exception) {
                closeError.printStackTrace()
            }
        }
        return false
    }
}
