package com.lib.core.app.base.helper

// One step of a page's flow, run when its turn comes.
fun interface StepRunner {
    suspend fun execute()
}
