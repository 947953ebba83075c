package common.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A value that can be read at once ([current]) and watched: [update] sets it on the main thread,
 * [post] from any thread, [observe] watches it.
 */
open class LiveValue<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    @Volatile
    private var latest: T? = null

    fun current(): T? = latest ?: value

    fun get(): T? = current()

    fun update(value: T) {
        latest = value
        setValue(value)
    }

    /** Watches the value for as long as the app runs. */
    fun observe(observer: Observer<in T>) {
        observeForever(observer)
    }

    fun post(value: T) {
        latest = value
        postValue(value)
    }
}
