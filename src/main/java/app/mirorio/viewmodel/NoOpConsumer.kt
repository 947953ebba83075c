package app.mirorio.viewmodel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that ignores its value
 */
class NoOpConsumer<T> : Consumer<T> {
    override fun accept(value: T) {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpConsumer<Any?> = NoOpConsumer()
    }
}
