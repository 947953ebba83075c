/*
 * Handles a failed settings fetch the way ConfigLoadConsumer handles a null value: it applies a
 * default LimitSettings and publishes the count message, then logs the throwable's message.
 */
package app.mirorio.viewmodel

import app.settings.LimitSettings
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * Config callback for error response that falls back to default settings
 */
class FallbackErrorConsumer<T>(val viewModel: MirorioViewModel) : Consumer<T> {
    override fun accept(value: T) {
        // The cast throws ClassCastException if the emitted value is not a Throwable.
        val throwable = value as Throwable
        viewModel.config = LimitSettings()
        viewModel.cardCount = viewModel.config.limit
        viewModel.isLoading.setValue(viewModel.config.enabled)
        viewModel.message.setValue(
            StringDecryptorUtil.decrypt(byteArrayOf(), 231) + viewModel.cardCount + ""
        )
        viewModel.logger.log(
            ByteStrings.decode(byteArrayOf(), 205) + throwable.message
        )
    }
}
