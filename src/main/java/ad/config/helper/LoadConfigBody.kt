/*
 * Builds the ad config result from the current CPU source and posts it to the registry's LiveData
 * as a Resource: code 0 with the data on success.
 */
package ad.config.helper

import media.model.Resource
import app.ad.action.AdRegistry
import app.cpu.source.config.provider.CpuSourceProvider
import app.util.text.codec.bytes.ArrayStringDecoder

suspend fun ConfigHelper.loadConfigBody() {
    val rtnLoadResult = try {
        val cpuConfig = CpuSourceProvider.get().source
        val finalCfgItem = ConfigHelper.buildResult(cpuConfig)

        // 回调
        Resource(
            0,
            ArrayStringDecoder.decode(byteArrayOf(), 3),
            data = finalCfgItem
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception becomes code 1 with its message, which may be null.
        Resource(1, e.message)
    }

    AdRegistry.get().liveData.postValue(rtnLoadResult)
}
