/*
 * Rx error consumer that logs the failure message with a decoded prefix and resets the view
 * model's progress to its default segments.
 */
package app.reader.progress

import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

/**
 * 读取进度失败时记录错误并回退到默认进度
 */
class ProgressErrorHandler<T>(
    val viewModel: ReaderViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        viewModel.stateHolder.error(StringDecoder.decode(byteArrayOf(), 53) + throwable.message)
        viewModel.progress.update(viewModel.defaultProgress())
    }
}
