package com.sdk.core.app

import app.debug.cache.EventDispatcher

/** Tracks an event with its parameters through the app's analytics. */
object Tracker {

    @JvmStatic
    fun onEvent(event: String, params: Map<String, String>) {
        EventDispatcher.dispatchEvent(event, params)
    }
}
