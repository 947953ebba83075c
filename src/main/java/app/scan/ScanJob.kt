package app.scan

import app.feed.adapters.PopupScenesViewModel
import kotlinx.coroutines.CoroutineScope
import media.model.ActionCallback
import kotlin.coroutines.Continuation

/**
 * The scan of a popup scene's page: lists the tasks of the scene's extra group, runs them one after
 * another (each marked running, 2, then done, 3, with its index posted as the changed row) and hands
 * on whether every task succeeded.
 */
class ScanJob(
    private val viewModel: PopupScenesViewModel,
    private val callback: ActionCallback<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tasks = viewModel.requireScene().getExtra()?.items.orEmpty()
        viewModel.items.set(tasks)
        var success = true
        tasks.forEachIndexed { index, task ->
            task.rank = 2
            viewModel.progress.set(index)
            val done = task.check()
            task.rank = 3
            viewModel.progress.set(index)
            success = success && done
        }
        callback.accept(success)
    }
}
