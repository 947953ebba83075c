package app.nav.core.listener

import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

// Keeps listeners, each once, and hands every one of them to a consumer.
class ListenerHolder<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    fun register(listener: T) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: T) {
        listeners.remove(listener)
    }

    fun process(consumer: Consumer<T>) {
        for (listener in listeners) {
            consumer.accept(listener)
        }
    }
}
