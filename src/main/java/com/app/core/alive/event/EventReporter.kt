package com.app.core.alive.event

import app.debug.cache.EventDispatcher

/** Reports the keep-alive events to the app's analytics. */
object EventReporter {

    @JvmStatic
    fun report(event: String) {
        EventDispatcher.report(event)
    }
}
