package app.mirorio.viewmodel

import app.settings.LimitSettings
import app.util.strings.ByteStrings
import oO0OooOo.o00o0o.o00o0o.o00o000O.oOO0oOO0_2

/**
 * Config callback for successful response
 */
class ConfigLoadConsumer<T>(val viewModel: MirorioViewModel) : oOO0oOO0_2<T> {
    override fun accept(value: T) {
        val config = value as LimitSettings?
        if (config != null) {
            viewModel.config = config
            viewModel.cardCount = config.maxCards
            viewModel.isLoading.ooOooOoO(config.isEnabled)
            viewModel.message.ooOooOoO(ByteStrings.decode(byteArrayOf(), 236) + viewModel.cardCount + "")
        } else {
            viewModel.config = LimitSettings()
            viewModel.cardCount = viewModel.config.maxCards
            viewModel.isLoading.ooOooOoO(viewModel.config.isEnabled)
            viewModel.message.ooOooOoO(ByteStrings.decode(byteArrayOf(), 205) + viewModel.cardCount + "")
        }
    }
}
