/*
 * Runs one daily alive check for the worker. On an IO coroutine it reads a stored counter, reports
 * an event and stores a higher count, then completes the worker's future with success and
 * schedules the next run. The count is raised when no counter or a zero count exists, or when the
 * current time is past 01:00:01 on the day after the counter's time. The future resolves only
 * after this counter step, because the resolver returns at once and the coroutine holds the
 * completer.
 */
package com.tz.gg.appproxy.wk

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import com.app.core.alive.event.EventReporter
import app.alive.work.AliveScheduler
import com.base.lib.common.data.counter.CounterStore
import support.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o000Oo0O.oO0OooOO.o0o000oO
import java.util.Calendar

internal object AliveWorkFactory : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {


    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
        GlobalScope.launch(Dispatchers.IO) {
            AppAliveWork.logger.info(o0o000oO.oOOOO00O(byteArrayOf(), 87))
            val cv = CounterStore.get(AppAliveWork.countKey)
            val now = Calendar.getInstance()
            // A missing record or a zero count counts as the first run, so the counter goes
            // straight to 1.
            if (cv == null || cv.count == 0) {
                AppAliveWork.logger.info(StringDecoder.decode(byteArrayOf(), 54) + cv?.count + ")")
                EventReporter.report(StringDecoder.decode(byteArrayOf(), 211))
                CounterStore.put(AppAliveWork.countKey, 1)
            } else {
                val cvTime = Calendar.getInstance()
                cvTime.timeInMillis = cv.time

                // The threshold is 01:00:01 on the day after the stored time. For example, with a
                // stored time of 14:00 on day D, a run at 00:30 on day D+1 only logs a warning.
                val nextUploadTime = Calendar.getInstance()
                nextUploadTime.timeInMillis = cv.time
                nextUploadTime.add(Calendar.DAY_OF_MONTH, 1)
                nextUploadTime.set(Calendar.HOUR_OF_DAY, 1)
                nextUploadTime.set(Calendar.MINUTE, 0)
                nextUploadTime.set(Calendar.SECOND, 1)
                nextUploadTime.set(Calendar.MILLISECOND, 0)

                AppAliveWork.logger.debug(
                    AliveScheduler.formatDateTime(
                        cvTime
                    ) + o0o000oO.oOOOO00O(byteArrayOf(), 128) +
                        AliveScheduler.formatDateTime(nextUploadTime) +
                        o0o000oO.oOOOO00O(byteArrayOf(), 235) + AliveScheduler.formatDateTime(now)
                )

                // The comparison is strictly after, so a run at exactly the threshold does not
                // raise the count.
                if (now.after(nextUploadTime)) {
                    AppAliveWork.logger.info(o0o000oO.oOOOO00O(byteArrayOf(), 97) + cv.count + o0o000oO.oOOOO00O(byteArrayOf(), 253) + (cv.count + 1) + ")")
                    EventReporter.report(StringDecoder.decode(byteArrayOf(), 15))
                    CounterStore.put(AppAliveWork.countKey, cv.count + 1)
                } else {
                    AppAliveWork.logger.warn(StringDecoder.decode(byteArrayOf(), 109) + cv.count + ")")
                }
            }
            completer.set(ListenableWorker.Result.success())
            // Next run: tomorrow at 01:00:01
            val next = Calendar.getInstance()
            // This set call changes only the date, hour, minute and second fields, so the current
            // millisecond is kept in next.
            next.set(
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                1,
                0,
                1
            )
            next.add(Calendar.DAY_OF_MONTH, 1)
            val init =
                next.timeInMillis - System.currentTimeMillis()
            // The delay is cut to whole seconds. For example, at 23:00:00.000 the delay is 7201000
            // ms, which gives 7201 s, 120 minutes and 2 hours, logged as 2:0:1.
            val initDelay = init / 1000
            val minutes = initDelay / 60
            val hours = minutes / 60
            AppAliveWork.logger.info(
                StringDecoder.decode(byteArrayOf(), 71) + AliveScheduler.formatDateTime(
                    next
                ) + StringDecoder.decode(byteArrayOf(), 200) +
                    "$hours:${minutes - hours * 60}:${initDelay - minutes * 60}" + ")"
            )
            // The delay is passed in seconds.
            AliveScheduler.scheduleAppAlive(initDelay)
        }

        // CallbackToFutureAdapter uses this return value only as a debug label for the future.
        return AppAliveWork.logTag
    }


}
