package app.news.baidu

import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.CacheUtils
import app.util.text.codec.bytes.ArrayStringDecoder
import app.network.client.api.ApiClient
import app.network.client.api.HttpService
import java.io.File

class CacheFiles {
    companion object {
        val instanceHolder = lazy { CacheFiles() }

        init {
            ArrayStringDecoder.decode(byteArrayOf(), 77)
        }

        fun cacheFile(
            files: CacheFiles,
            key: String
        ) : File {
            val md5 = CacheUtils.digestHex(key)
            val cacheDir = CacheUtils.getCacheDir(AppHolder.context)
            return File(File(cacheDir, ArrayStringDecoder.decode(byteArrayOf(), 222)), md5)
        }
    }

    private val serviceLazy =
        lazy { ApiClient.createService(ArrayStringDecoder.decode(byteArrayOf(), 219), HttpService::class.java, null) }

    /** The text stored under [key], or null. */
    fun readHistory(key: String): String? = ReadHistoryTask(this, key).read()

    /** Stores [json] under [key]; false when there was nothing to store or it failed. */
    fun writeHistory(json: String?, key: String): Boolean = HistoryWriter(json, this, key).writeHistory()

    /** Fetches the text at the address [key]; null when that fails. */
    suspend fun fetchRemoteConfig(key: String): String? = try {
        serviceLazy.value.download(key).await().string()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
