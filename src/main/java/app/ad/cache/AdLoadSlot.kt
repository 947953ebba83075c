/*
 * Wraps one AdSlot request and its AdConfigItem as an adapter that AdLoadDispatcher can schedule.
 * load starts a 60-second timeout and enqueues the adapter. Status changes then return through
 * onStatusChanged, which releases the adapter on some ordinals and forwards API statuses to the
 * optional callback. For ordinal 4, it falls back to a cached ad from AdCacheManager when no ad is
 * bound, and reports the result as LOAD_END.
 */
package app.ad.cache

import media.model.ActionCallback
import app.ad.action.AdTagProvider
import ad.model.AdStatusResult
import app.ad.slot.AdConfigItem
import app.ad.slot.AdSlot
import app.ad.mediation.adapter.AdAdapterBase
import ad.load.impl.AdLoadDispatcher
import app.util.strings.concat.StringConcat
import app.text.bytes.ByteStrings
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 单条广告请求的包装器。
 *
 * 持有原始请求对象 [request]、绑定的配置项 [owner3]，以及状态回调。
 * 通过 [load] 提交到 [AdLoadDispatcher] 调度队列。
 */
class AdLoadSlot(
    val request: AdSlot,
    val owner3: AdConfigItem,
    val callback: ActionCallback<AdStatusResult<AdSlot>>?
) : AdAdapterBase(request, owner3) {

    val tag: String = StringConcat.appendWithSuffix(
        StringBuilder().append(ByteStrings.decode(byteArrayOf(), 146)), owner3.key, ']'
    )

    override fun onStatusChanged(status: AdStatus, msg: String) {
        when (status.ordinal) {
            // These ordinals release the adapter but still fall through to the callback
            // notification below.
            8, 9, 10, 11 -> super.release()
            4 -> {
                var hit = true
                var finalMsg = ""
                // When no ad is bound, a cached ad for the same config is bound instead. hit stays
                // true if an ad was already bound or if a cached one was found.
                if (ad == null) {
                    val cached = AdCacheManager.getInstance().acquireAd(owner3)
                    if (cached == null) {
                        finalMsg = StringConcat.appendWithSuffix(
                            StringBuilder().append(ByteStrings.decode(byteArrayOf(), 146)), owner3.key, ']'
                        )
                        hit = false
                    } else {
                        bindAd(cached)
                        finalMsg = ""
                    }
                }

                AdTagProvider.info(
                    tag,
                    StringConcat.appendDecoded(
                        byteArrayOf(), 65,
                        StringBuilder().append(ByteStrings.decode(byteArrayOf(), 46)).append(hit),
                        finalMsg
                    )
                )
                // The callback receives LOAD_END rather than the incoming status. The early return
                // stops the default notification below from firing a second time.
                AdStatus.LOAD_END.toApiStatus()?.let { apiStatus -> callback?.accept(AdStatusResult(request, apiStatus, finalMsg)) }
                super.release()
                return
            }
        }

        // 默认通知外部
        status.toApiStatus()?.let { apiStatus -> callback?.accept(AdStatusResult(request, apiStatus, msg)) }
    }

    override fun getPriority(): Int {
        return request.retryCount
    }

    override fun getSortOrder(): Int {
        return request.priority
    }

    override fun release() {
        super.release()
    }

    override fun load() {
        startTimeout(60_000L)
        AdLoadDispatcher.getInstance().enqueue(this)
    }

    override fun getOwner(): AdSlot = request

    override fun getBoundConfig(): AdConfigItem = owner3
}
