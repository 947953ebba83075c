package app.network.model

/**
 * The envelope of every server answer: a status code, a message and the data it carries.
 */
class ApiResponse<T> {
    var code: Int = -1

    var msg: String? = null

    var data: T? = null

    override fun toString(): String = "ApiResponse(code=$code, msg=$msg, data=$data)"
}
