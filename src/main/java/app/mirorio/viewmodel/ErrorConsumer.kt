package app.mirorio.viewmodel

import app.util.text.StringDecryptorUtil
import oO0OooOo.o00o0o.o00o0o.o00o000O.oOO0oOO0_2

/**
 * Config callback for error response
 */
class ErrorConsumer<T>(val viewModel: MirorioViewModel) : oOO0oOO0_2<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        viewModel.logger.log(
            StringDecryptorUtil.decrypt(byteArrayOf(), 101) + throwable.message
        )
    }
}
