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
            val md5 = CacheUtils.md5(key)
            val cacheDir = CacheUtils.getCacheDir(AppHolder.context)
            return File(File(cacheDir, ArrayStringDecoder.decode(byteArrayOf(), 222)), md5)
        }
    }

    private val serviceLazy =
        lazy { ApiClient.create(ArrayStringDecoder.decode(byteArrayOf(), 219), HttpService::class.java, null) as HttpService }
}
