package app.common.model.callback

// Receives three values at once, such as a page, whether it was confirmed and which action.
fun interface MediaActionCallback<A, B, C> {
    fun invoke(first: A, second: B, third: C)
}
