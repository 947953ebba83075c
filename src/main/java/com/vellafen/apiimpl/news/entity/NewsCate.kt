package com.vellafen.apiimpl.news.entity

/** One news channel: its name and the id its list is asked by. */
class NewsCate(
    val name: String? = null,
    val id: String? = null
)
