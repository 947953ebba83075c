/*
 * Serializes a SessionInfo list to JSON with Gson and writes it to the file that
 * News360Impl.getCacheFile gives for the key. The result is TextFiles' success flag.
 */
package app.news.baidu

import app.activity.tracker.storage.TextFiles
import app.transition.SessionInfo
import com.google.gson.Gson

class NewsCacheWriter(
    private val news: List<SessionInfo>,
    private val cacheDir: News360Impl,
    private val cacheKey: String
) {

    fun writeToCache(): Boolean {
        var writeState = false
        // If Gson throws, the stack trace is printed and the value becomes null, so nothing is
        // written and false is returned.
        val newString = try {
            Gson().toJson(news)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (newString != null) {
            val cacheFile = News360Impl.getCacheFile(cacheDir, cacheKey)
            writeState = TextFiles.writeText(cacheFile.path, newString)
        }
        return writeState
    }
}
