package core.observe

/**
 * Receives each new value of something it watches.
 */
interface DataObserver<T> {
    fun onChanged(data: T?)
}
