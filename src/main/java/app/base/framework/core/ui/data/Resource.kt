package app.base.framework.core.ui.data

/** A value in one of the states of its loading: loading, loaded, or failed with a message. */
sealed class Resource<out T>(val data: T?) {

    class Success<out T>(data: T?) : Resource<T>(data)

    class Error<out T>(val message: String, data: T?) : Resource<T>(data)

    class Loading<out T>(data: T?) : Resource<T>(data)

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    fun isError(): Boolean = this is Error

    /** Whether it holds a value; a collection counts only when it is not empty. */
    fun hasData(): Boolean {
        val value = data ?: return false
        return value !is Collection<*> || value.isNotEmpty()
    }
}
