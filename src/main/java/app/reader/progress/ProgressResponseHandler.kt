/*
 * Rx success consumer that parses stored JSON into a SyncConfig with the shared Gson and publishes
 * it. Empty input, or a timestamp from another day, publishes default progress with status code 30
 * instead.
 */
package app.reader.progress

import app.anim.fly.DateFormatter
import com.common.base.core.di.holder.ComponentHolder
import app.sync.config.SyncConfig
import io.reactivex.rxjava3.functions.Consumer

/**
 * 解析已保存的进度 JSON；为空或不是当天的进度时回退到默认进度
 */
class ProgressResponseHandler<T>(
    val viewModel: ReaderViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        val json = t as String
        if (json.isNotEmpty()) {
            val gson = ComponentHolder.baseAppComponent.gson()
            val config: SyncConfig = gson.fromJson(json, SyncConfig::class.java)
            if (DateFormatter.isDifferentDay(config.timestamp)) {
                viewModel.progress.update(viewModel.defaultProgress())
                viewModel.statusCode.update(30)
            } else {
                viewModel.progress.update(config)
                // Same-day progress reuses its own retries count as the status code.
                viewModel.statusCode.update(config.retries)
            }
        } else {
            viewModel.progress.update(viewModel.defaultProgress())
            viewModel.statusCode.update(30)
        }
    }
}
