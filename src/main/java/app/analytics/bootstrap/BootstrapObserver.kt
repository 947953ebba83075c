/*
 * Reacts to every response update, null included, by scheduling LogScheduler through ProxyWorker
 * with 5,000 ms; the response itself is never read.
 */
package app.analytics.bootstrap

import app.logging2.scheduler.LogScheduler
import app.network.model.ApiResponse
import com.vellafen.api.manager.worker.ProxyWorker
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit

/**
 * Schedules [LogScheduler] five seconds after each received response.
 */
internal object BootstrapObserver : Observer<ApiResponse<*>?> {

    override fun onChanged(result: ApiResponse<*>?) {
        ProxyWorker.scheduleWorker(LogScheduler::class.java, TimeUnit.SECONDS.toMillis(5L))
    }

}
