/*
 * Schedules two one-time WorkManager jobs, each under its own unique work name with the REPLACE
 * policy. Both jobs share one request builder that sets a linear 15-second backoff and an optional
 * initial delay in seconds. The app-alive job is enqueued at once. The other job first looks up
 * existing work with the same name on an RxJava IO-backed executor, and is skipped if an
 * unfinished one exists.
 */
package app.alive.work

import kotlin.collections.firstOrNull
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.core.base.AppLog
import com.app.core.executor.SchedulerExecutor
import com.common.base.core.di.holder.ComponentHolder
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import java.util.Calendar
import java.util.concurrent.TimeUnit
import o000Oo0O.oO0OooOO.o0o000oO as StringDecoder
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o as ArrayStringDecoder

/**
 * 保活任务调度
 */
object AliveScheduler {
    /**
     * Read from ComponentHolder on every access, so the component must be ready before any
     * schedule call.
     */
    private val context: Context
        get() = ComponentHolder.baseAppComponent.appContext()

    /**
     * Both schedule methods return without enqueueing while this is true.
     */
    @JvmField
    var isScheduled = false

    /**
     * 格式化时间
     */
    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // MONTH is zero-based, hence the +1; fields are not zero-padded, so minute 7 prints as
        // "7".
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"
    }

    /**
     * 秒数差值
     */
    @JvmStatic
    fun secondDelta(second: Int): Int {
        val calendar = Calendar.getInstance()
        // The result is the distance to the current clock second: for second=10 at clock second 45
        // it is 35, and at clock second 10 the diff is 0, so it returns 10.
        val diff = Math.abs(second - calendar.get(Calendar.SECOND))
        return if (diff > 0) diff else second
    }

    /**
     * 安排APP后台保活
     */
    fun scheduleAppAlive(delay: Long) {
        if (isScheduled) return

        // 安排一次性任务
        WorkManager.getInstance(context).enqueueUniqueWork(
            AppAliveWork.logTag,
            ExistingWorkPolicy.REPLACE,
            buildAliveRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), delay).build()
        )

        // 记录
        val logger = AppLog.logger()
        logger.info(ArrayStringDecoder.o00o0o(
            byteArrayOf(),
            123
        ) + delay + StringDecoder.oOOOO00O(
            byteArrayOf(),
            223
        )
        )
    }

    /**
     * 构建一次性任务
     */
    fun buildAliveRequest(request: OneTimeWorkRequest.Builder, delay: Long): OneTimeWorkRequest.Builder {
        // Requires a connected network before the job may run.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // 网络要求：需要连接网络
            .build()
        // Mutates and returns the caller's builder, so callers can still override settings before
        // build().
        val workRequest = request
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                15, TimeUnit.SECONDS
            )
        // A delay of zero or less sets no initial delay, so the job runs as soon as its
        // constraints allow.
        if (delay > 0) {
            workRequest.setInitialDelay(delay, TimeUnit.SECONDS)
        }
        return workRequest
    }

    /**
     * 安排任务保活
     */
    fun scheduleAliveStWork(delay: Long) {
        if (isScheduled) return
        // 查询已有任务状态后再安排
        val workManager = WorkManager.getInstance(context)
        val future = workManager.getWorkInfosForUniqueWork(AliveStWork.logPrefix)
        // CheckTask runs on the IO executor once the lookup future completes.
        future.addListener(
            CheckTask(future, delay, workManager),
            SchedulerExecutor(io.reactivex.rxjava3.schedulers.Schedulers.io())
        )
    }

    /**
     * 检查任务并安排
     */
    private class CheckTask(val future: ListenableFuture<*>, val delay: Long, val workManager: WorkManager) :
        Runnable {
        override fun run() {
            // A failed get or cast gives null and is treated as if no work exists.
            val infos = try {
                @Suppress("UNCHECKED_CAST")
                val info = future.get() as List<WorkInfo>?
                info?.firstOrNull()
            } catch (ex: Throwable) {
                null
            }
            // Only the first WorkInfo is checked; ENQUEUED, RUNNING or BLOCKED work is left alone.
            if (infos != null && !infos.state.isFinished) {
                AppLog.logger()
                    .warn(AliveStWork.logPrefix + ArrayStringDecoder.o00o0o(byteArrayOf(),
                        71
                    ))
                return
            }

            // Constraints.NONE replaces the network constraint, so this job may run offline.
            workManager.enqueueUniqueWork(
                AliveStWork.logPrefix,
                ExistingWorkPolicy.REPLACE,
                buildAliveRequest(
                    OneTimeWorkRequest.Builder(AliveStWork::class.java),
                    delay
                ).setConstraints(Constraints.NONE).build()
            )

            val logger = AppLog.logger()
            logger.info(StringDecoder.oOOOO00O(
                byteArrayOf(),
                32
            ) + delay + StringDecoder.oOOOO00O(
                byteArrayOf(),
                86
            )
            )
        }
    }
}
