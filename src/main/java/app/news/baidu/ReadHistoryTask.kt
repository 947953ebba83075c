/*
 * Returns the text of the cache file that CacheFiles derives from the key.
 */
package app.news.baidu

import app.activity.tracker.storage.TextFiles

class ReadHistoryTask(
    private val files: CacheFiles,
    private val key: String
) {

    fun read(): String? {
        return TextFiles.readText(CacheFiles.cacheFile(files, key).path)
    }
}
