package app.mirorio.viewmodel

import oO0OooOo.o00o0o.o00o0o.o00o000O.oOO0oOO0_2

/**
 * Consumer that ignores its value
 */
class NoOpConsumer<T> : oOO0oOO0_2<T> {
    override fun accept(value: T) {
        // No-op
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpConsumer<Any?> = NoOpConsumer()
    }
}
