package support.error.report

/** Told of each error the weather library reports: the tag it was reported under and the exception. */
interface ErrorCallback {

    fun onError(tag: String?, e: Exception?)
}
