package com.app.scenes.impl.ui.base.log

import app.activity.tracker.storage.LogChannel
import app.logging.Logger

/** The logger the popup scenes write to: the app's [LogChannel]. */
object SceneLogger {

    @JvmStatic
    fun get(): Logger = LogChannel
}
