/*
 * Holds reading progress, its status code, segment ranges and message state as live values, and
 * persists progress as JSON in preferences. loadProgress checks the current value's day and passes
 * either that value or a fresh default to saveProgress. saveProgress serializes with the shared
 * Gson and writes through the preference editor on the Rx scheduler, registering the subscription
 * with addDisposable. The two handler classes fill progress and statusCode from a stored value or
 * a failure.
 */
package app.reader.progress

import com.scratch.app.common.base.BaseViewModel
import app.anim.fly.DateFormatter
import com.common.base.core.di.holder.ComponentHolder
import app.common.core.kit.util.log.Logger
import app.core.prefs.PreferenceStore
import app.debug.cache.WeightedPicker
import app.init.AppBootstrap
import app.strings.StringFog
import app.sync.config.SyncConfig
import async.schedulers.RxSchedulers
import common.live.LiveValue
import support.text.StringDecoder
import java.util.Objects

class ReaderViewModel : BaseViewModel() {

    // 阅读进度
    val progress = LiveValue<SyncConfig>()

    // 进度状态码
    val statusCode = LiveValue<Int>()

    // 可用区间列表
    val ranges = LiveValue<MutableList<SyncConfig.Segment>>()

    // 消息内容状态
    val messageState = LiveValue<WeightedPicker.WeightedItem<Unit>>()

    // 视图模型日志，每次访问都重新获取
    val stateHolder get() = Logger.withTag(StringFog.decrypt(byteArrayOf(), 146))

    // 设置服务，首次访问时创建
    val settings: AppBootstrap by lazy { AppBootstrap }

    fun loadProgress() {
        val p = progress.current()
        // 进度不是当天的则改存默认进度
        if (DateFormatter.isDifferentDay(p?.timestamp)) {
            saveProgress(defaultProgress())
        } else {
            saveProgress(progress.current())
        }
    }

    /**
     * A null config returns early, so nothing is written or logged.
     */
    fun saveProgress(config: SyncConfig?) {
        if (config == null) return
        val gson = ComponentHolder.baseAppComponent.gson()
        val json: String = gson.toJson(config)
        // Touching settings here forces its lazy initialization before the write.
        Objects.requireNonNull(settings)
        // 保存偏好键值
        addDisposable(PreferenceStore.editor()
            .putString(StringDecoder.decode(byteArrayOf(), 86), json)
            .subscribeOn(RxSchedulers.scheduler())
            .subscribe({ _ ->
                stateHolder.info(StringDecoder.decode(byteArrayOf(), 104))
            }) { throwable ->
                stateHolder.error(StringFog.decrypt(byteArrayOf(), 77) + throwable.message)
            })
    }

    /**
     * Each call builds a new config holding three new segments with arguments (1, 0, 5), (5, 0,
     * 10) and (10, 0, 15), so callers never share one list.
     */
    fun defaultProgress(): SyncConfig {
        val defaultRanges = mutableListOf<SyncConfig.Segment>()
        defaultRanges.add(SyncConfig.Segment(1, 0, 5, false))
        defaultRanges.add(SyncConfig.Segment(5, 0, 10, false))
        defaultRanges.add(SyncConfig.Segment(10, 0, 15, false))
        return SyncConfig(false, 0, 0, 0L, defaultRanges)
    }
}
