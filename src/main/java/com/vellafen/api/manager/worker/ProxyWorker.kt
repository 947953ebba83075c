/*
 * Runs ImageState subclasses in the background through WorkManager. scheduleWorkerWith enqueues a
 * one-time ProxyWorker request, using the target class name both as the unique work name and as
 * input data. doWork later loads that class by reflection, runs awaitResult and passes the outcome
 * to setEnabled. While the instance reports isEnabled, the finally block schedules it again,
 * forming a repeating chain. cancelWorker ends the chain by cancelling unique work under the same
 * class name.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import o000Oo0O.oO0OooOO.o0o000oO
import app.text.bytes.ByteStrings
import media.model.ActionCallback
import app.ad.tracking.ImageState
import app.ad.tracking.NoOpAction
import app.activity.tracker.storage.AppHolder
import app.activity.tracker.storage.LogChannel
import app.fragments.DefaultLogger

class ProxyWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    companion object {

        init {
            ByteStrings.decode(byteArrayOf(), 74)
            o0o000oO.oOOOO00O(byteArrayOf(), 54)
        }

        /**
         * Uses the class name as the unique work name, the same key scheduleWorkerWith enqueues
         * under.
         */
        fun <T : ImageState> cancelWorker(cls: Class<T>) {
            val clsName = cls.name
            DefaultLogger.info(
                o0o000oO.oOOOO00O(byteArrayOf(), 62),
                ByteStrings.decode(byteArrayOf(), 61) + clsName
            )
            val workManager = WorkManager.getInstance(AppHolder.application)
            workManager.cancelUniqueWork(clsName)
        }

        /**
         * Delegates with NoOpAction.INSTANCE as the constraints callback.
         */
        fun <T : ImageState> scheduleWorker(cls: Class<T>, delay: Long) {
            scheduleWorkerWith(cls, delay, NoOpAction.INSTANCE)
        }

        fun <T : ImageState> scheduleWorkerWith(
            cls: Class<T>,
            delay: Long,
            actionCallback: ActionCallback<in Constraints.Builder>
        ) {
            val constraintsBuilder = Constraints.Builder()
            // The callback must fill the builder before build(), because requirements added
            // afterwards would not reach the request.
            actionCallback.accept(constraintsBuilder)
            val constraints = constraintsBuilder.build()
            val clsName = cls.name
            DefaultLogger.info(
                o0o000oO.oOOOO00O(byteArrayOf(), 187),
                o0o000oO.oOOOO00O(byteArrayOf(), 56) + clsName + o0o000oO.oOOOO00O(byteArrayOf(), 9) + delay
            )
            // The worker class name travels as input data so doWork can instantiate it.
            val workerData = Data.Builder()
                .putString(ByteStrings.decode(byteArrayOf(), 164), clsName)
                .build()
            // Every request runs ProxyWorker itself. The delay is read in milliseconds, so a delay
            // of 60000 waits one minute, while the exponential backoff starts at 10000 seconds.
            val request = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
                .setInputData(workerData)
                .build()
            val workManager = WorkManager.getInstance(AppHolder.application)
            // REPLACE cancels any pending request with the same class name, so each class has at
            // most one queued run.
            workManager.enqueueUniqueWork(clsName, ExistingWorkPolicy.REPLACE, request)
        }
    }

    // Runs the reporter named in the input data and reschedules it while it stays enabled.
    override suspend fun doWork(): Result {
        // Declared outside try so that finally can still reschedule when awaitResult throws.
        var worker: ImageState? = null
        var result: Result? = null
        try {
            val workerClassName = inputData.getString(ByteStrings.decode(byteArrayOf(), 196))
            // A missing or empty name leaves result null, which becomes failure at the end.
            if (workerClassName.isNullOrEmpty()) {
                DefaultLogger.info(
                    ByteStrings.decode(byteArrayOf(), 242),
                    o0o000oO.oOOOO00O(byteArrayOf(), 229)
                )
            } else {
                val cls = Class.forName(workerClassName)
                // Checked before the cast so that classes outside ImageState are logged and
                // skipped.
                if (!ImageState::class.java.isAssignableFrom(cls)) {
                    LogChannel.info(
                        ByteStrings.decode(byteArrayOf(), 174),
                        ByteStrings.decode(byteArrayOf(), 142) + cls + o0o000oO.oOOOO00O(byteArrayOf(), 64)
                    )
                } else {
                    // newInstance needs an accessible no-argument constructor; if it throws, the
                    // catch below handles it.
                    worker = cls.newInstance() as? ImageState
                    if (worker == null) {
                        DefaultLogger.info(
                            ByteStrings.decode(byteArrayOf(), 12),
                            ByteStrings.decode(byteArrayOf(), 99)
                        )
                    } else {
                        val report = worker.awaitResult()
                        LogChannel.info(
                            o0o000oO.oOOOO00O(byteArrayOf(), 195),
                            ByteStrings.decode(byteArrayOf(), 144) + report
                        )
                        // The report becomes the enabled flag, which finally reads to decide
                        // whether to reschedule.
                        worker.setEnabled(report)
                        result = if (report) Result.success() else Result.failure()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (worker != null) {
                val enable = worker.isEnabled()
                if (enable) {
                    // getPriority(true) selects the index passed to getDelay. One millisecond is
                    // added, so a delay of 0 schedules at 1.
                    val index = worker.getPriority(true)
                    val delay = worker.getDelay(index)
                    scheduleWorker(
                        worker.javaClass,
                        delay = delay + 1L
                    )
                }
            }

        }

        // Whether the chain is rescheduled does not depend on this value, only on isEnabled.
        return result ?: Result.failure()
    }
}
