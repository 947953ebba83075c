package support.error.report

/** Where the weather library reports the errors it catches: to [callback], once one is set. */
object ErrorReporter {

    @JvmStatic
    var callback: ErrorCallback? = null

    @JvmStatic
    fun report(tag: String?, e: Exception?) {
        callback?.onError(tag, e)
    }
}
