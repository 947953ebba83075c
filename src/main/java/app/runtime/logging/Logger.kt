package app.runtime.logging

/** Makes the results that the bridge options hand out through their provider factory. */
object Logger {

    /** One result of the provider factory. */
    class PairResult

    fun create(): PairResult = PairResult()
}
