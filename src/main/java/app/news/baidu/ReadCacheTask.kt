/*
 * Reads the text in News360Impl's cache file for the key and parses it with Gson into a list of
 * SessionInfo.
 */
package app.news.baidu

import app.activity.tracker.storage.TextFiles
import app.transition.SessionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * News360 缓存读取任务：根据 key 读取并解析本地缓存。
 */
class ReadCacheTask(
    private val repo: News360Impl,
    private val key: String
) {

    fun read(): List<SessionInfo>? {
        val cacheFile = News360Impl.getCacheFile(repo, key)
        val invalid = TextFiles.readText(cacheFile.path)
        if (invalid.isNullOrEmpty()) return null
        val cacheListType = object : TypeToken<List<SessionInfo?>?>() {}.type
        // Empty or null text and any parse exception both give null, and list entries may be null.
        return try {
            return Gson().fromJson(invalid, cacheListType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
