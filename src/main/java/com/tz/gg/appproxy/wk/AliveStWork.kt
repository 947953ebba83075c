/*
 * A WorkManager worker that runs a fixed list of named steps, one step per run, sending a tracker
 * event for each step and then scheduling the next run. Progress is kept in AppPrefs: countKey
 * holds the index of the next step and timeKey holds the time of the last step. The first step
 * also waits until delays[0] seconds have passed since install time, and reschedules itself if the
 * run comes too early. Each run completes its future with success before any further scheduling
 * happens.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.app.core.data.prefs.AppPrefs
import com.base.app.core.util.log.Logs
import com.base.common.debug.level.DebugLevel
import com.google.common.util.concurrent.ListenableFuture
import com.sdk.core.app.Tracker
import com.sdk.core.app.info.InstallTime
import com.sdk.core.app.work.WorkScheduler
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o000Oo0O.oO0OooOO.o0o000oO

class AliveStWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        val prefs = openPrefs()
        val bytes = byteArrayOf()
        // Walks from the last index down to 1, so each xor uses a previous byte that has not been
        // changed yet.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (155 xor bytes[0].toInt()).toByte()
        prefs.info("$logPrefix ${String(bytes, Charsets.UTF_8)}")
        // The work finishes at once; the next step is scheduled from a coroutine.
        return CallbackToFutureAdapter.getFuture<Result> { completer ->
            GlobalScope.launch {
                // A missing value reads as 0, so a first run starts at step 0.
                val count = AppPrefs.getPrefs().getInt(countKey, 0)
                AppPrefs.getLong(timeKey, 0L)
                if (count == 0) {
                    val last = try {
                        // Any failure falls back to 0, which makes the elapsed time equal to the
                        // current time.
                        InstallTime.get().value() as Long
                    } catch (e: Exception) {
                        0L
                    }
                    val firstDelay = delays[0]
                    // Gives the elapsed time since install minus the first delay, in ms. For
                    // example, 10 s elapsed and delays[0]=60 gives 10000-60000 = -50000, so the
                    // run is too early.
                    val remain = abs(System.currentTimeMillis() - last) - firstDelay * 1000L
                    if (remain < 0) {
                        completer.set(Result.success()).also {
                            openPrefs().warn(
                                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 12)
                            )
                            // Converts the remaining wait to seconds and adds one, so -50000
                            // becomes 51 s and the next run lands after the delay.
                            WorkScheduler.schedule(abs(remain) / 1000L + 1L)
                        }
                        return@launch
                    }
                }
                // A stored index past the end of stepNames gives null, and the run ends without an
                // event.
                val step = stepNames.getOrNull(count)
                if (step == null) {
                    completer.set(Result.success()).also {
                        openPrefs().warn(
                            "${oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 95)}$count"
                        )
                    }
                    return@launch
                }
                Tracker.onEvent(
                    o0o000oO.oOOOO00O(byteArrayOf(), 217),
                    mapOf(o0o000oO.oOOOO00O(byteArrayOf(), 255) to step)
                )
                val now = System.currentTimeMillis()
                // Records when this step ran.
                AppPrefs.putLong(timeKey, now)
                openPrefs().info(
                    logPrefix +
                        oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 30) +
                        count +
                        o0o000oO.oOOOO00O(byteArrayOf(), 143) +
                        step
                )

                // Completes the work before the next run is scheduled, so the result does not wait
                // on scheduling.
                completer.set(Result.success())

                // The last step stays the last one and is not scheduled again.
                val nestCount = if (count + 1 >= stepNames.size) stepNames.lastIndex else count + 1
                // nestCount equals count only when count is already the last index, so the final
                // step never reschedules. With seven names, count 6 stays 6 and count 2 moves to
                // 3.
                if (nestCount != count) {
                    AppPrefs.putInt(countKey, nestCount)
                    // The delays are cumulative per step, so the gap between steps is their
                    // difference. For example, 86400-3600 gives 82800 s.
                    val delay = delays[nestCount] - delays[count]
                    if (DebugLevel.isEnabled(1)) {
                        val textBytes = byteArrayOf()
                        for (j in 12 downTo 1) {
                            textBytes[j] = (textBytes[j].toInt() xor textBytes[j - 1].toInt()).toByte()
                        }
                        textBytes[0] = (93 xor textBytes[0].toInt()).toByte()
                        val text = String(textBytes, Charsets.UTF_8)
                        // The next run time is now plus the delay converted from seconds to ms.
                        val nestTime = Calendar.getInstance().apply { timeInMillis = 1000L * delay + now }
                        val message: Any? = "$text ${WorkScheduler.forTest(nestTime)}"
                        Logs.print(message?.toString())
                    }
                    WorkScheduler.schedule(delay)
                }
            }
            // CallbackToFutureAdapter uses this return value only as the future's debug label.
            logPrefix
        }
    }

    companion object {
        /**
         * Every info and warn call here goes through this tagged logger.
         */
        private fun openPrefs() = Logs.tag(prefsName)

        @JvmField
        val logPrefix: String = run {
            val bytes = byteArrayOf()
            oOO0oOO0.o00o0o.o0000O00.oo000oO.o00o0o.o00o0o.o00o0o(bytes, 175)
            String(bytes, Charsets.UTF_8)
        }

        @JvmField
        val prefsName =
            "${oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 146)}$logPrefix"

        @JvmField
        val countKey: String = byteArrayOf().let {
            oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.oOOooO0O(it, 39, it, Charsets.UTF_8)
        }

        @JvmField
        val timeKey: String = byteArrayOf().let {
            oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.oOOooO0O(it, 155, it, Charsets.UTF_8)
        }

        /** Delays in seconds, indexed by step. */
        @JvmField
        val delays = longArrayOf()

        /**
         * The array order is the step order, and countKey stores an index into it.
         */
        @JvmField
        val stepNames = arrayOf(
            o0o000oO.oOOOO00O(byteArrayOf(), 86),
            o0o000oO.oOOOO00O(byteArrayOf(), 47),
            o0o000oO.oOOOO00O(byteArrayOf(), 39),
            o0o000oO.oOOOO00O(byteArrayOf(), 122),
            o0o000oO.oOOOO00O(byteArrayOf(), 77),
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 180),
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 116)
        )
    }
}
