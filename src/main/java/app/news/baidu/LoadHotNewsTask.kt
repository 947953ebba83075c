/*
 * Requests `count` items for `channel` from CpuAdLoader.loadCpuAd, but only after the current
 * FragmentRegistry entry yields a non-empty app id. A missing entry, a missing appIdValue, or a
 * null or empty app id each give a Resource with code 1 and a decoded message instead of a load.
 */
package app.news.baidu

import app.util.text.codec.bytes.ArrayStringDecoder
import app.fragments.FragmentRegistry
import media.model.Resource
import support.strings.StringDecryptorUtil

class LoadHotNewsTask(
    private val loader: CpuAdLoader,
    private val count: Int,
    private val channel: String
) {

    suspend fun load(): Resource<Any?> {
        var result: Resource<Any?>?
        val config = FragmentRegistry.instance.current()
        if (config == null) {
            result = Resource(1, StringDecryptorUtil.decrypt(byteArrayOf(), 253))
        } else {
            val appIdValue = config.appIdValue
            if (appIdValue == null) {
                result = Resource(1, StringDecryptorUtil.decrypt(byteArrayOf(), 102))
            } else {
                val appId = appIdValue.getAppId()
                if (appId.isNullOrEmpty()) {
                    result = Resource(1, ArrayStringDecoder.decode(byteArrayOf(), 242))
                } else {
                    result = loader.loadCpuAd(
                        count,
                        appId,
                        CpuAdLoader.defaultChannel,
                        15,
                        channel
                    )
                }
            }
        }
        // A null result from loadCpuAd also becomes a code-1 Resource, so load never returns null.
        return result ?: Resource(1, ArrayStringDecoder.decode(byteArrayOf(), 52))
    }
}
