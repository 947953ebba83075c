/*
 * Logs a failure by casting the value to Throwable and appending its message to decoded text,
 * leaving all view model state unchanged.
 */
package app.mirorio.viewmodel

import support.strings.StringDecryptorUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * Config callback for error response
 */
class ErrorConsumer<T>(val viewModel: MirorioViewModel) : Consumer<T> {
    override fun accept(value: T) {
        val throwable = value as Throwable
        viewModel.logger.log(
            StringDecryptorUtil.decrypt(byteArrayOf(), 101) + throwable.message
        )
    }
}
