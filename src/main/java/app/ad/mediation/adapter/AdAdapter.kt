/*
 * Contract for a mediation adapter: two ordering values, its config, loading, status reporting and
 * binding a loaded ad.
 */
package app.ad.mediation.adapter

import app.ad.mediation.nativeview.LoadedAd
import app.ad.slot.AdConfigItem
import com.vellafen.apiimpl.ad.entity.AdStatus

/**
 * 适配器接口
 */
interface AdAdapter {
    /**
     * 广告源的优先级
     */
    fun getPriority(): Int

    /**
     * 排序值
     */
    fun getSortOrder(): Int
    fun getConfig(): AdConfigItem

    /**
     * Re-read from getConfig() on every access, so it follows any override of that method.
     */
    val configItem: AdConfigItem get() = getConfig()
    fun load()

    /**
     * 广告相关状态下发
     */
    fun onStatus(status: AdStatus, msg: String = "")

    /**
     * 绑定广告
     */
    fun bindAd(ad: LoadedAd?)
}
