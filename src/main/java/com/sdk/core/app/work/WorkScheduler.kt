package com.sdk.core.app.work

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.activity.tracker.storage.AppHolder
import app.alive.work.AliveScheduler
import com.tz.gg.appproxy.wk.AliveStWork
import java.util.Calendar

/** Queues the next step of the stepped keep-alive report ([AliveStWork]). */
object WorkScheduler {

    /** Queues [AliveStWork] to run after [delaySeconds], in place of the one queued before. */
    @JvmStatic
    fun schedule(delaySeconds: Long) {
        WorkManager.getInstance(AppHolder.application).enqueueUniqueWork(
            AliveStWork.logPrefix,
            ExistingWorkPolicy.REPLACE,
            AliveScheduler.buildAliveRequest(OneTimeWorkRequest.Builder(AliveStWork::class.java), delaySeconds)
                .setConstraints(Constraints.NONE).build()
        )
    }

    /** The time as the logs print it. */
    @JvmStatic
    fun forTest(time: Calendar): String = AliveScheduler.formatDateTime(time)
}
