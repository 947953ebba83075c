package app.news.baidu

import app.util.text.codec.bytes.ArrayStringDecoder
import app.fragments.FragmentRegistry
import app.activity.tracker.NewsResultCallback
import support.strings.StringDecryptorUtil

class LoadHotNewsTask(
    private val loader: CpuAdLoader,
    private val count: Int,
    private val channel: String
) {

    suspend fun load(): NewsResultCallback.Resource<Any?> {
        var result: NewsResultCallback.Resource<Any?>?
        val config = FragmentRegistry.instance.current()
        if (config == null) {
            result = NewsResultCallback.Resource(1, StringDecryptorUtil.decrypt(byteArrayOf(), 253))
        } else {
            val appIdValue = config.appIdValue
            if (appIdValue == null) {
                result = NewsResultCallback.Resource(1, StringDecryptorUtil.decrypt(byteArrayOf(), 102))
            } else {
                val appId = appIdValue.appId
                if (appId.isNullOrEmpty()) {
                    result = NewsResultCallback.Resource(1, ArrayStringDecoder.decode(byteArrayOf(), 242))
                } else {
                    result = CpuAdLoader.loadCpuAd(
                        loader,
                        count,
                        appId,
                        CpuAdLoader.defaultChannel,
                        15,
                        channel
                    )
                }
            }
        }
        return result ?: NewsResultCallback.Resource(1, ArrayStringDecoder.decode(byteArrayOf(), 52))
    }
}
