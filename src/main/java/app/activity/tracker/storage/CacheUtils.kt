/*
 * Provides static helpers for removing cached files and folders, hashing strings to hex text, and
 * choosing a cache directory. delete(String) turns a path into a File through toFile and hands it
 * to delete(File), which sends folders to the recursive deleteDirectory and removes plain files
 * directly. No state is kept between calls.
 */
package app.activity.tracker.storage

import android.content.Context
import app.text.bytes.ByteStrings
import support.text.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 缓存工具
 */
object CacheUtils {
    /**
     * 删除缓存
     * @param path 缓存路径
     * @return 是否成功
     */
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * 把path转变成文件file
     * @param path 缓存路径
     * @return 文件file
     */
    fun toFile(path: String?): File? {
        var toFile: File? = null
        // A null or empty path yields null, so delete(path) then returns false.
        if (path != null && path.isNotEmpty()) {
            val file = File(path)
            toFile = file
        }
        return toFile
    }

    /**
     * 删除缓存文件或文件
     * @param file 缓存文件
     * @return 是否成功
     */
    fun delete(file: File?): Boolean {
        return if (file == null) {
            false
        } else {
            // A path that does not exist counts as deleted, while an existing entry that is
            // neither file nor folder returns false.
            if (file.isDirectory) deleteDirectory(file)
            else !file.exists() || file.isFile && file.delete()
        }
    }

    /**
     * 把一个字符串转变为十六进制摘要码
     * @param string 字符串
     * @return 十六进制摘要码
     */
    fun digestHex(string: String): String {
        // Empty input comes back unchanged, as does any input whose digest fails in the catch
        // blocks below.
        if (string.isEmpty()) {
            return string
        }
        try {
            val digest = MessageDigest.getInstance(ByteStrings.decode(byteArrayOf(), 166))
            val bs = digest.digest(string.toByteArray(Charsets.UTF_8))
            val sb = StringBuffer()
            for (b in bs) {
                val i: Int = b.toInt() and 0xff
                var hexString: String = Integer.toHexString(i.toInt())
                // A one-character result, such as "a" for byte 0x0a, gets the decoded prefix put
                // before it so each byte adds a padded hex pair.
                if (hexString.length == 1) {
                    hexString = StringDecoder.decode(byteArrayOf(), 127) + hexString
                }
                sb.append(hexString)
            }
            return sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return string
    }

    /**
     * 删除文件夹
     * @param dir 文件夹
     * @return 是否成功
     */
    fun deleteDirectory(dir: File): Boolean {
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        val listFiles = dir.listFiles()
        // Stops at the first child that cannot be removed and returns false, leaving the remaining
        // children and the folder itself in place.
        if (null != listFiles && listFiles.isNotEmpty()) {
            for (f in listFiles) {
                if (f.isFile) {
                    if (!f.delete()) return false
                } else if (f.isDirectory) {
                    if (!deleteDirectory(f)) return false
                }
            }
        }
        return dir.delete()
    }

    /**
     * 获得缓存文件夹
     * @param ctx 上下文
     * @return 文件
     */
    fun getCacheDir(ctx: Context): File {
        // Falls back to internal cache storage when externalCacheDir is null, for example when
        // external storage is unavailable.
        return ctx.externalCacheDir ?: ctx.cacheDir
    }
}
