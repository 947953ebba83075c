package app.launch.simple.base

/** One task of the start-up: the start-up gate runs [execute] when the task's turn comes. */
open class BaseTask {

    open fun execute() {
    }
}
