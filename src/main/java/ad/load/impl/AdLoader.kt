/*
 * Runs ad loads for one pool one at a time. Each pass takes the next queued adapter, or on a retry
 * builds a preload slot from the registry config. It then serves that request from the shared
 * cache, parks or rejects it while another load is running, or starts a native load through
 * ADManager. The loading flag is set just before the native call and cleared in LoadCallback when
 * a status with ordinal 4 arrives. That callback also calls requestLoad again, so queued work
 * drains one request at a time. Callbacks are stored in the session registry under the strategy
 * name before loadAD is called.
 */
package ad.load.impl

import android.text.TextUtils
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.jni.ADNative
import java.util.concurrent.atomic.AtomicBoolean
import support.text.StringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import app.logging.Logger
import app.ad.api.common.config.LogLevel
import app.ad.action.AdRegistry
import app.ad.mediation.adapter.AdAdapter
import app.ad.impl.core.load.request.CacheableRequest
import ad.sdk.session.status.AdWrapper
import app.ad.queue.PendingQueue
import app.ad.cache.AdCacheManager
import app.ad.cache.AdLoadSlot
import app.ad.slot.AdSlot
import app.ad.slot.AdConfigItem
import app.ad.slot.AdConfigList
import app.bridge.ad.session.SessionRegistry
import app.bridge.ad.session.LoadError
import app.bridge.util.log.AdManagerLog

class AdLoader(val adPoolId: String) {

    /**
     * The tag is a decoded prefix followed by the pool id and a closing bracket, so log lines from
     * different pools can be told apart.
     */
    val tag = "${StringDecoder.decode(byteArrayOf(), 169)}$adPoolId]"
    /**
     * Holds cacheable adapters that arrived while a load was running; loadInternal polls this
     * queue before it considers building a preload slot.
     */
    val pendingAds = PendingQueue<AdAdapter>()
    /**
     * True from just before a native load starts until LoadCallback clears it, so at most one
     * native load per loader is in flight through this path.
     */
    var loading = AtomicBoolean(false)


    /**
     * Re-entry point used after cache hits, after skipped preloads and from LoadCallback; it only
     * logs and delegates.
     */
    fun requestLoad(isRetry: Boolean) {
        Logger.log(LogLevel.DEBUG, tag, "${ArrayStringDecoder.decode(byteArrayOf(), 124)}$isRetry[$adPoolId]")
        loadInternal(isRetry)
    }

    fun loadInternal(isRetry: Boolean) {
        val level = LogLevel.DEBUG
        Logger.log(level, tag, "${ArrayStringDecoder.decode(byteArrayOf(), 213)}$isRetry${ArrayStringDecoder.decode(byteArrayOf(), 85)}${pendingAds.queue.size}${StringDecoder.decode(byteArrayOf(), 65)}$adPoolId]")
        // The queue always wins; a slot is built from config only when the queue is empty and
        // isRetry is true. For example, with an empty queue and isRetry false, request is null and
        // the pass ends at the null check below.
        val request: AdAdapter? = pendingAds.queue.poll() ?: if (isRetry) {
            val cacheManager: AdCacheManager = AdCacheManager.getInstance()
            val configList: AdConfigList? = AdRegistry.config().configList
            if (configList == null) {
                Logger.log(level, ArrayStringDecoder.decode(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 247))
                null
            } else {
                val poolEntry: AdConfigItem? = configList.findConfig(adPoolId, 2)
                if (poolEntry == null) {
                    Logger.log(level, ArrayStringDecoder.decode(byteArrayOf(), 195), "${StringDecoder.decode(byteArrayOf(), 225)}$adPoolId")
                    null
                } else {
                    // The entry is skipped when config is disabled or the cache already holds data
                    // for it. Otherwise it loads only if its key, type or value appears in the
                    // matching allowed list; for example, a key absent from allowedKeys still
                    // passes if its type is in allowedTypes.
                    val active: Boolean = if (!AdRegistry.config().enabled) {
                        Logger.log(level, ArrayStringDecoder.decode(byteArrayOf(), 105), "${ArrayStringDecoder.decode(byteArrayOf(), 232)}${poolEntry.value}")
                        false
                    } else if (cacheManager.isAvailable(poolEntry)) {
                        // 检查有没有缓存数据
                        Logger.log(level, StringDecoder.decode(byteArrayOf(), 169), "${StringDecoder.decode(byteArrayOf(), 218)}${poolEntry.value}")
                        false
                    } else {
                        (AdRegistry.config().allowedKeys.contains(poolEntry.key) || AdRegistry.config().allowedTypes.contains(poolEntry.type) || AdRegistry.config().allowedValues.contains(poolEntry.value))
                    }
                    if (active) {
                        AdLoadSlot(AdSlot(poolEntry.key), poolEntry, null)
                    } else {
                        Logger.log(level, StringDecoder.decode(byteArrayOf(), 154), "${StringDecoder.decode(byteArrayOf(), 252)}$adPoolId")
                        null
                    }
                }
            }
        } else {
            null
        }


        if (request == null) {
            Logger.log(level, tag, ArrayStringDecoder.decode(byteArrayOf(), 134))
            return
        }

        // Cacheable requests try the shared cache before anything else, using their own cacheKey.
        val isCacheable = request is CacheableRequest
        val canSelectRequest: Boolean
        if (!isCacheable) {
            Logger.log(level, tag, StringDecoder.decode(byteArrayOf(), 77))
            canSelectRequest = true
        } else {
            val cacheManager = AdCacheManager.getInstance()
            val adResource = cacheManager.findResource((request as CacheableRequest).cacheKey)
            if (adResource != null) {
                Logger.log(level, tag, "${ArrayStringDecoder.decode(byteArrayOf(), 201)}${adResource.ecpm}")
                // On a hit the resource is bound and LOAD_SUCCESS then LOAD_END are reported
                // without any network load. requestLoad is then called with true, since
                // isCacheable is true here, so the next pass may build a preload slot to refill
                // the cache.
                request.bindAd(adResource)
                request.onStatus(AdStatus.LOAD_SUCCESS)
                request.onStatus(AdStatus.LOAD_END)
                requestLoad(isCacheable)
                canSelectRequest = false
            } else {
                Logger.log(level, tag, ArrayStringDecoder.decode(byteArrayOf(), 117))
                canSelectRequest = true
            }
        }
        Logger.log(level, tag, "${ArrayStringDecoder.decode(byteArrayOf(), 42)}$canSelectRequest${StringDecoder.decode(byteArrayOf(), 0)}${loading.get()}")
        if (!canSelectRequest) {
            // 有可用缓存
            return
        }
        // 当前没有可用缓存
        if (loading.get()) { // 正在请求
            // 当前没有可用缓存，并且正在请求
            Logger.log(level, tag, StringDecoder.decode(byteArrayOf(), 24))
            // While a load is running, only cacheable requests wait in the queue; any other
            // request is failed at once with ERROR and is never retried here.
            if (isCacheable) {
                pendingAds.queue.add(request)
            } else {
                request.onStatus(AdStatus.ERROR, ArrayStringDecoder.decode(byteArrayOf(), 67))
            }
            return
        }
        val rawConfig = request.configItem
        Logger.log(level, tag, "${ArrayStringDecoder.decode(byteArrayOf(), 93)}$rawConfig")
        // A preload slot whose type the config list knows is checked against the cache a second
        // time. If data is already there, the slot reports LOAD_FAILED and LOAD_END, and
        // requestLoad(false) then only drains the queue.
        if (request is AdLoadSlot) {
            val config = AdRegistry.config().configList
            val hasType = config?.hasType(rawConfig) ?: false
            if (hasType) { // 需要检查缓存
                val cacheManager = AdCacheManager.getInstance()
                val isCached = cacheManager.isAvailable(rawConfig)
                if (isCached) {
                    Logger.log(level, tag, StringDecoder.decode(byteArrayOf(), 36))
                    request.onStatus(AdStatus.LOAD_FAILED, ArrayStringDecoder.decode(byteArrayOf(), 132))
                    request.onStatus(AdStatus.LOAD_END)
                    requestLoad(false)
                    return
                }
            }
        }
        // Set before any native call, including the paths below that return early after
        // finishLoad, so clearing it depends on the callback's status handling.
        loading.set(true)
        val priority = request.getPriority()
        val sortOrder = request.getSortOrder()
        Logger.log(level, tag, "${ArrayStringDecoder.decode(byteArrayOf(), 106)}$priority${ArrayStringDecoder.decode(byteArrayOf(), 138)}$sortOrder")

        // When both priority and sort order are zero or negative, the plain loadAD(id) is used;
        // otherwise the overload that takes both values is used. The two branches are otherwise
        // identical, so a change to one usually belongs in the other too.
        if (priority <= 0 && sortOrder <= 0) {
            val registry = SessionRegistry.getInstance()
            val id = rawConfig.key
            val callback = LoadCallback(request)
            val canAdName = ADNative.getStrategyName(id)
            AdManagerLog.log("ad-manager", " loadAD -- " + canAdName)
            // An empty strategy name is reported as error -1 without registering the callback or
            // calling ADManager.
            if (TextUtils.isEmpty(canAdName)) {
                val error = LoadError(
                    "-1",
                    "no this position", "", ""
                )
                callback.logFailure(error)
                callback.finishLoad()
                return
            }
            // Registered before loadAD so status callbacks that look up this strategy name can
            // find the wrapper.
            registry.callbacks.put(canAdName, callback)
            val buySuccess = ADManager.getInstance().loadAD(id)
            AdManagerLog.log("ad-manager", " loadAD --   sessionId = $buySuccess")
            // A non-negative result is treated as a started session; the outcome then arrives
            // later through onStatusChanged.
            if (buySuccess >= 0) {
                callback.logStart()
                return
            }
            // Codes -1 to -5 map to fixed messages; any other negative code carries only its
            // number, for example -7 gives code "-7" with an empty message.
            val error = when (buySuccess) {
                -1 -> LoadError(
                    "-1",
                    "no this position", "", ""
                )
                -2 -> LoadError(
                    "-2",
                    "ad is loading", "", ""
                )
                -3 -> LoadError(
                    "-3",
                    "max limit", "", ""
                )
                -4 -> LoadError(
                    "-4",
                    "can load sid is null", "", ""
                )
                -5 -> LoadError(
                    "-5",
                    "load placement is error", "", ""
                )
                else -> LoadError(
                    buySuccess.toString(), "", "", ""
                )
            }
            AdManagerLog.log("ad-manager", " loadAD --   error \uff1a " + error.toLogString())
            callback.logFailure(error)
            callback.finishLoad()
        }else{
            val registry = SessionRegistry.getInstance()
            val id = rawConfig.key
            val callback = LoadCallback(request)
            val canAdName = ADNative.getStrategyName(id)
            AdManagerLog.log("ad-manager", " loadAD -- " + canAdName)
            if (TextUtils.isEmpty(canAdName)) {
                val error = LoadError(
                    "-1",
                    "no this position", "", ""
                )
                callback.logFailure(error)
                callback.finishLoad()
                return
            }
            registry.callbacks.put(canAdName, callback)
            // Same flow as the plain branch, but priority and sort order are passed on to
            // ADManager.
            val buySuccess = ADManager.getInstance().loadAD(id, priority, sortOrder)
            AdManagerLog.log("ad-manager", " loadAD --   sessionId = $buySuccess")
            if (buySuccess >= 0) {
                callback.logStart()
                return
            }
            val error = when (buySuccess) {
                -1 -> LoadError(
                    "-1",
                    "no this position", "", ""
                )
                -2 -> LoadError(
                    "-2",
                    "ad is loading", "", ""
                )
                -3 -> LoadError(
                    "-3",
                    "max limit", "", ""
                )
                -4 -> LoadError(
                    "-4",
                    "can load sid is null", "", ""
                )
                -5 -> LoadError(
                    "-5",
                    "load placement is error", "", ""
                )
                else -> LoadError(
                    buySuccess.toString(), "", "", ""
                )
            }
            AdManagerLog.log("ad-manager", " loadAD --   error \uff1a " + error.toLogString())
            callback.logFailure(error)
            callback.finishLoad()
        }

    }

    /**
     * Inner class so it can clear the outer loading flag and call requestLoad on the same loader.
     */
    inner class LoadCallback(
        val adapter: AdAdapter
    ) : AdWrapper(
        adapter.configItem
    ) {

        /**
         * Every status is passed to the adapter first, and the branch is then chosen by ordinal,
         * so reordering the AdStatus constants changes which branch runs.
         */
        override fun onStatusChanged(status: AdStatus, message: String) {
            super.onStatusChanged(status, message)
            adapter.onStatus(status, message)
            when (status.ordinal) {
                3 -> {
                    if (adapter is AdLoadSlot) {
                        // Only preload slots react here; loading is still set, so the next pass
                        // either serves a queued request from cache or puts it back on the queue.
                        requestLoad(false)
                    }
                }
                4 -> {
                    // Clears the flag before the next pass, otherwise every later request would be
                    // queued or failed as busy.
                    loading.set(false)
                    val registry = SessionRegistry.getInstance()
                    val id = adapter.configItem.key
                    val canAdName = ADNative.getStrategyName(id)
                    if (!TextUtils.isEmpty(canAdName)) {
                        // Putting null under the strategy name drops the reference to this
                        // callback so later statuses for that name do not reach it.
                        registry.callbacks.put(canAdName, null)
                    }
                    // The next pass may build a preload slot only after a successful load of a
                    // cacheable request; in every other case it only drains the queue.
                    val isRetry = isSuccess() && adapter is CacheableRequest
                    requestLoad(isRetry)
                }
                else -> {}
            }
        }
    }
}
