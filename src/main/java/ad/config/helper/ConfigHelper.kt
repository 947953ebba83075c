/*
 * Turns the ad SDK configuration into an ad position list and item objects, and starts a delayed
 * startup task at most once. ConfigLoader stores the result of loadAdPositions in the repository's
 * configState, then calls loadConfig, which reads that state back and launches only if it holds a
 * success while the app is in the foreground.
 */
package ad.config.helper

import app.ad.action.AdTagProvider
import app.ad.base.module.data.model.AditemEx
import app.ad.slot.AdConfigList
import app.ad.base.module.data.repo.AdConfigRepository
import app.logging.Logger
import ad.sdk.session.ActivityTracker
import app.ad.cache.AdCacheManager
import app.config.store.ServerConfig
import app.util.format.builder.impl.BuilderDecoder
import support.text.StringDecoder
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.codec.StringCodec
import java.util.concurrent.atomic.AtomicBoolean

object ConfigHelper {

    /**
     * Set to true only just before the startup job launches, so every later loadConfig call
     * returns null; nothing here resets it.
     */
    @JvmField
    val started = AtomicBoolean(false)

    init {
        StringCodec.decode(byteArrayOf(), 6)
    }

    suspend fun loadAdPositions(config: ADConfig): AdConfigList {
        val positions = config.oo000oO_3
        // A null and an empty list are both rejected with NullPointerException, which ConfigLoader
        // records as a failed resource.
        if (positions == null || positions.isEmpty()) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 184))
        }

        return withContext(Dispatchers.IO) { positions.collectPositions() }

    }

    suspend fun buildResult(result: ServerConfig): AditemEx {
        // A missing params map or a missing key both yield an empty string, so AditemEx never gets
        // null.
        val target = result.params?.get(StringDecoder.decode(byteArrayOf(), 253)) ?: ""
        Logger.debug(
            AdTagProvider.tag,
            StringDecoder.decode(byteArrayOf(), 102),
            StringCodec.decode(byteArrayOf(), 169) + target
        )

        return AditemEx(target)
    }

    fun loadConfig(): Job? {
        if (started.get()) return null

        val r = AdConfigRepository.getInstance().configState.current()

        if (r != null && r.isSuccess()) {
            val foreground = ActivityTracker.instance.foreground.get()
            // Returning here leaves started false, so a later call made in the foreground can
            // still launch.
            if (!foreground) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 70)).append(foreground)
                Logger.warn(
                    AdTagProvider.tag,
                    StringCodec.decode(byteArrayOf(), 29),
                    BuilderDecoder.appendDecoded(byteArrayOf(), 190, builder)
                )
                return null
            }

            started.set(true)
            // Waits five seconds, obtains the cache manager and repository singletons, then writes
            // two debug logs.
            val task: suspend () -> Unit = {
                delay(5000)
                AdCacheManager.getInstance()
                AdConfigRepository.getInstance()
                Logger.debug(
                    AdTagProvider.tag,
                    StringCodec.decode(byteArrayOf(), 145),
                    StringCodec.decode(byteArrayOf(), 180)
                )
                Logger.debug(
                    AdTagProvider.tag,
                    StringDecoder.decode(byteArrayOf(), 1),
                    StringDecoder.decode(byteArrayOf(), 222) + null + "]"
                )
            }
            // Launched in GlobalScope on the main dispatcher, so it outlives callers unless
            // cancelled through the returned Job.
            return GlobalScope.launch(Dispatchers.Main) { task() }
        }

        // Reached when the state is missing or unsuccessful; a missing state appends null.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 80)).append(r?.isSuccess())
        Logger.warn(
            AdTagProvider.tag,
            StringDecoder.decode(byteArrayOf(), 2),
            BuilderDecoder.appendDecodedSuffix(byteArrayOf(), 27, builder)
        )
        return null

    }


}
