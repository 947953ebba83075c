/*
 * Queues ad adapters, turns away any that an AdRegistry filter matches, and hands the rest to an
 * AdLoader kept per config cacheKey. enqueue marks the adapter LOAD_START, adds it to pendingQueue
 * and calls drainQueue, which keeps polling until the queue is empty. The draining flag and the
 * @Synchronized monitor together keep a single drain loop running, and adapters added during a
 * drain are taken by that loop's next poll. One shared instance is created lazily through
 * getInstance.
 */
package ad.load.impl

import app.ad.action.AdRegistry
import app.ad.action.AdTagProvider
import app.ad.mediation.adapter.AdAdapter
import app.ad.queue.PendingQueue
import app.text.bytes.ByteStrings
import com.vellafen.apiimpl.ad.entity.AdStatus
import support.text.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 全局广告加载调度单例。
 *
 * 职责：
 * 1. 接收待加载广告（[enqueue]）；
 * 2. 按广告配置 key 维护 [AdLoader] 槽（[slotFor]）；
 * 3. 逐个验证广告过滤器（[passesFilters]——命中则直接 LOAD_FAILED，不参与加载）；
 * 4. 分配到对应槽后调用 [AdLoader.loadInternal] 触发实际加载；
 * 5. 用 drain 循环串行消费队列（[drainQueue]）。
 */
class AdLoadDispatcher {

    /** 按广告配置 key 隔离的加载槽。 */
    val slotsByKey = ConcurrentHashMap<String, AdLoader>()

    /** 待加载广告队列：[enqueue] 写入，[drainQueue] 消费。 */
    val pendingQueue: PendingQueue<AdAdapter> = PendingQueue()

    /** drain 守卫：防止 drain 重入。 */
    var draining = AtomicBoolean(false)

    /**
     * 将一个广告请求加入调度队列，并触发队列消费。
     */
    fun enqueue(adapter: AdAdapter) {
        // The status is reported before queuing, so it always comes before any LOAD_FAILED that
        // the drain sends for the same adapter.
        adapter.onStatus(AdStatus.LOAD_START)
        pendingQueue.queue.add(adapter)
        drainQueue()
    }

    /**
     * 串行消费待加载队列：未通过过滤器的标记为 LOAD_FAILED，
     * 其余路由到对应槽并调用 [AdLoader.loadInternal]。
     */
    @Synchronized
    fun drainQueue() {
        // 已是 true 表示当前已有 drain 在执行，直接返回即可
        if (draining.get()) return
        // A nested call on the same thread, such as loadInternal enqueuing again, re-enters the
        // reentrant monitor and returns at the check above. Its item is then handled by this loop.
        draining.set(true)

        // 消费所有待处理广告
        var adapter: AdAdapter? = pendingQueue.queue.poll()
        while (adapter != null) {
            // 1. 先验证广告过滤器，未通过直接标记 LOAD_FAILED，不进槽
            if (!passesFilters(adapter)) {
                adapter.onStatus(AdStatus.LOAD_FAILED)
                adapter = pendingQueue.queue.poll()
                continue
            }
            // 2. 通过检查，路由到对应槽
            val slot = slotFor(adapter)
            // An adapter whose config has an empty cacheKey gets no slot and is dropped here
            // without any further status.
            if (slot == null) {
                adapter = pendingQueue.queue.poll()
                continue
            }
            // 3. 放入槽的等待队列，触发槽内加载
            slot.pendingAds.queue.add(adapter)
            slot.loadInternal(false)
            adapter = pendingQueue.queue.poll()
        }
        draining.set(false)
    }

    /**
     * 执行所有广告过滤器的检查。
     *
     * 任一过滤器返回 `true`（命中规则）即记录日志并返回 `false`。
     */
    fun passesFilters(adapter: AdAdapter): Boolean {
        for (filter in AdRegistry.getInstance().filters) {
            // The first matching filter ends the scan, so later filters are not checked for that
            // adapter.
            if (filter.apply(adapter.getConfig())) {
                AdTagProvider.info(
                    StringDecoder.decode(byteArrayOf(), 197),
                    ByteStrings.decode(byteArrayOf(), 187) + adapter.getConfig() + "]"
                )
                return false
            }
        }
        return true
    }

    /**
     * 按配置 key 取得或创建加载槽；key 为空时返回 null。
     */
    fun slotFor(adapter: AdAdapter): AdLoader? {
        val config = adapter.getConfig()
        val key = config.cacheKey
        if (key.isEmpty()) return null
        synchronized(this) {
            // Calling getOrPut under the instance lock makes concurrent callers with the same key
            // share one AdLoader.
            return slotsByKey.getOrPut(key) { AdLoader(key) }
        }
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 127)
        }

        val lazyInstance: Lazy<AdLoadDispatcher> = lazy {
            AdLoadDispatcher()
        }

        fun getInstance(): AdLoadDispatcher = lazyInstance.value
    }
}
