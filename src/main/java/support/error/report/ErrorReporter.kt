package support.error.report

/** Where the weather library's errors go: the [callback] the application sets. */
object ErrorReporter {

    @JvmStatic
    var callback: ErrorCallback? = null
}
