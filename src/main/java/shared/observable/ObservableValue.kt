package shared.observable

import androidx.lifecycle.MutableLiveData

/**
 * A value that screens observe while they are active.
 */
open class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
