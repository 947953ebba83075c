package com.tz.scenes.impl.ui.popup.ui

import com.lib.core.app.base.helper.StepRunner

/**
 * Runs the given step runner when the popup first becomes visible.
 */
internal suspend fun onFirstVisibleRunner(runner: StepRunner) {
    runner.execute()
}
