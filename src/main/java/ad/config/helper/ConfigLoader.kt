/*
 * Loads ad positions from the SDK config, stores success or failure in configState, then delegates
 * to ConfigHelper.loadConfig.
 */
package ad.config.helper

import app.ad.slot.AdConfigList
import app.ad.base.module.data.repo.AdConfigRepository
import media.model.Resource
import app.media.model.core.sdk.AdSdkManager
import support.text.StringDecoder
import kotlinx.coroutines.Job

object ConfigLoader {

    suspend fun load(): Job? {

                val resource: Resource<AdConfigList> = try {
                    val config = AdSdkManager.getInstance().adConfig
                    val result = ConfigHelper.loadAdPositions(config)
                    Resource(0, StringDecoder.decode(byteArrayOf(), 3), result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val message = e.message
                    Resource(1, message)
                }
            // Must precede loadConfig, which reads this state to decide whether to launch.
            AdConfigRepository.getInstance().configState.update(resource)
            return ConfigHelper.loadConfig()

    }

}
