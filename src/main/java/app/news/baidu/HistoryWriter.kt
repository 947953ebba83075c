/*
 * Writes a history JSON string to the cache file that CacheFiles.cacheFile returns for the
 * directory and key, and reports whether TextFiles succeeded.
 */
package app.news.baidu

import app.activity.tracker.storage.TextFiles

class HistoryWriter(
    private val historyJson: String?,
    private val cacheDir: CacheFiles,
    private val historyKey: String
) {

    fun writeHistory(): Boolean {
        var writeState = false
        // A null or empty JSON string skips the write, so the method returns false.
        if (historyJson?.isNotEmpty() == true) {
            val cacheFile = CacheFiles.cacheFile(cacheDir, historyKey)
            writeState = TextFiles.writeText(cacheFile.path, historyJson)
        }
        return writeState
    }
}
