package common.observe

import androidx.lifecycle.MutableLiveData

/** A value that observers watch: [set] on the main thread, [post] from any thread. */
open class ObservableValue<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun set(value: T) {
        setValue(value)
    }

    fun post(value: T) {
        postValue(value)
    }

    /** The value it holds now, or null when none was set. */
    fun currentValue(): T? = value
}
