package com.vellafen.apiimpl.news.entity

/** The news service's answer whose data wraps its list. */
class HttpResponseWarp<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: Warp<T>? = null
) {
    class Warp<T>(val list: T? = null)
}
