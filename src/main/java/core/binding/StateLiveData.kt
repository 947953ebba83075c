package core.binding

import androidx.lifecycle.MutableLiveData

/** The stream of an animation's states that its controller publishes and its screen observes. */
class StateLiveData<T> : MutableLiveData<T>() {

    /** Publishes [state]; nothing is published for null. */
    fun dispatch(state: T?) {
        if (state != null) {
            value = state
        }
    }
}
