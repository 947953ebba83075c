/*
 * Applies a fetched LimitSettings to the view model, or a default LimitSettings when the value is
 * null, then publishes the enabled flag and decoded text followed by the card count.
 */
package app.mirorio.viewmodel

import app.settings.LimitSettings
import app.text.bytes.ByteStrings
import io.reactivex.rxjava3.functions.Consumer

/**
 * Config callback for successful response
 */
class ConfigLoadConsumer<T>(val viewModel: MirorioViewModel) : Consumer<T> {
    override fun accept(value: T) {
        val config = value as LimitSettings?
        if (config != null) {
            viewModel.config = config
            viewModel.cardCount = config.limit
            viewModel.isLoading.setValue(config.enabled)
            viewModel.message.setValue(ByteStrings.decode(byteArrayOf(), 236) + viewModel.cardCount + "")
        } else {
            // config must be assigned first, since the next two lines read viewModel.config.
            viewModel.config = LimitSettings()
            viewModel.cardCount = viewModel.config.limit
            viewModel.isLoading.setValue(viewModel.config.enabled)
            viewModel.message.setValue(ByteStrings.decode(byteArrayOf(), 205) + viewModel.cardCount + "")
        }
    }
}
