/*
 * Defines the worker entry point. startWork wraps the AliveWorkFactory resolver in a
 * ListenableFuture, and the companion gives that factory its log tag, counter key and logger.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.lib.common.log.core.impl.Logger
import com.base.lib.common.log.core.impl.Loggers
import com.google.common.util.concurrent.ListenableFuture

class AppAliveWork(ctx: Context, config: WorkerParameters) : ListenableWorker(ctx, config) {

    override fun startWork(): ListenableFuture<Result> {
        // The same singleton resolver serves every run, but each call builds a new future and
        // completer.
        return CallbackToFutureAdapter.getFuture(AliveWorkFactory)
    }

    companion object {
        // Stored bytes are XOR-chained: each byte with the one before it, the first with a key
        val logTag: String = run {
            val bytes = byteArrayOf()
            // The loop walks backward so that each byte is XORed with its predecessor while that
            // predecessor is still in its stored form.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (162.toByte().toInt() xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /**
         * This is the key under which AliveWorkFactory reads and writes the run counter. It is
         * built the same way as logTag, with a different key for the first byte.
         */
        val countKey: String = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (86.toByte().toInt() xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }


        /**
         * The getter calls Loggers.create on every access, and nothing here caches the result.
         */
        val logger: Logger
            get() = Loggers.create(logTag)
    }
}
