package com.vellafen.apiimpl.news.entity

/** The news service's answer: its code (0 when it went well), message and data. */
class HttpResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
