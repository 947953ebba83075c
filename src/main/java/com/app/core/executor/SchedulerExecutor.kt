package com.app.core.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/** An [Executor] that runs each task on an Rx [Scheduler]. */
class SchedulerExecutor(private val scheduler: Scheduler) : Executor {

    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
