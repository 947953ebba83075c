package com.vellafen.apiimpl.news.entity

/** One news item as the news service gives it. */
class News(
    val title: String? = null,
    val source: String? = null,
    val time: String? = null,
    val url: String? = null,
    val images: List<String>? = null
)
