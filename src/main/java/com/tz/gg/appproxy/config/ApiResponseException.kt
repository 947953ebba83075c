/*
 * Error carrying a response code and message alongside the exception text.
 */
package com.tz.gg.appproxy.config

internal class ApiResponseException constructor(
    message: String?,
    val respCode: Int,
    val respMsg: String
) : IllegalStateException(message)
