package app.mirorio.viewmodel

import app.settings.LimitSettings
import app.util.strings.ByteStrings
import app.util.text.StringDecryptorUtil
import oO0OooOo.o00o0o.o00o0o.o00o000O.oOO0oOO0_2

/**
 * Config callback for error response that falls back to default settings
 */
class FallbackErrorConsumer<T>(val viewModel: MirorioViewModel) : oOO0oOO0_2<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        viewModel.config = LimitSettings()
        viewModel.cardCount = viewModel.config.maxCards
        viewModel.isLoading.ooOooOoO(viewModel.config.isEnabled)
        viewModel.message.ooOooOoO(
            StringDecryptorUtil.decrypt(byteArrayOf(), 231) + viewModel.cardCount + ""
        )
        viewModel.logger.log(
            ByteStrings.decode(byteArrayOf(), 205) + throwable.message
        )
    }
}
